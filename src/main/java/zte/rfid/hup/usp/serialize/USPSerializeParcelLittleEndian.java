/*
 * Stores integers least significant byte first, mirroring the big-endian subclass. Each read
 * rebuilds the value from the highest-addressed byte down and moves readPos only after its bounds
 * check passes.
 */
package zte.rfid.hup.usp.serialize;

public class USPSerializeParcelLittleEndian extends USPSerializeParcel{
	
	@Override
	public void writeInt(int arg) {
		if (false == isEnoughBufToWrite(4)) {
			return;
		}

		// Example: 0x01020304 is stored as 04 03 02 01.
		this.buf[this.writePos++] = (byte) ((arg) & 0xff);
		this.buf[this.writePos++] = (byte) ((arg >> 8) & 0xff);
		this.buf[this.writePos++] = (byte) ((arg >> 16) & 0xff);
		this.buf[this.writePos++] = (byte) ((arg >> 24) & 0xff);
	}

	@Override
	public void writeShortInt(int arg) {
		if (false == isEnoughBufToWrite(2)) {
			return;
		}

		// Only the low 16 bits are kept; 0x12345 is stored as 45 23.
		this.buf[this.writePos++] = (byte) ((arg) & 0xff);
		this.buf[this.writePos++] = (byte) ((arg >> 8) & 0xff);
	}

	@Override
	public int readInt() {
		if (false == isEnoughBufToRead(4)) {
			return 0;
		}

		int ret = this.buf[this.readPos + 3] & 0xff;
		ret <<= 8;
		ret |= this.buf[this.readPos + 2] & 0xff;
		ret <<= 8;
		ret |= this.buf[this.readPos + 1] & 0xff;
		ret <<= 8;
		ret |= this.buf[this.readPos] & 0xff;
		
		this.readPos += 4;
		return ret;
	}

	@Override
	public int readShortInt() {
		if (false == isEnoughBufToRead(2)) {
			return 0;
		}

		// Masking each byte with 0xff keeps the result unsigned, in 0..65535.
		int ret = this.buf[this.readPos + 1] & 0xff;
		ret <<= 8;
		ret |= this.buf[this.readPos] & 0xff;
		
		this.readPos += 2;
		return ret;
	}
}
