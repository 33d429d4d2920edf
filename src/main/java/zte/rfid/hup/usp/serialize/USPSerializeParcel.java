/*
 * Provides a fixed 2048-byte buffer with separate write and read cursors for building and parsing
 * device messages; subclasses supply the byte order for 16- and 32-bit integers. Callers write
 * fields in order, then either fetch the written bytes with getObjectBytes or read them back in
 * the same order. Each bounded operation checks space first and, on failure, logs and does
 * nothing: an oversize write is dropped whole, and a short read returns 0 or leaves the target
 * untouched rather than throwing.
 */
package zte.rfid.hup.usp.serialize;

import zte.rfid.hup.usp.print.USPServiceDebug;

public abstract class USPSerializeParcel {
	protected int writePos = 0;
	protected int readPos = 0;
	/**
	 * Never grows; writePos marks the end of valid data and readPos stays between 0 and writePos.
	 */
	protected byte[] buf = new byte[2048];
	
	public abstract void writeInt(int arg);

	public abstract void writeShortInt(int arg);
	
	public abstract int readInt();
	
	public abstract int readShortInt();

	private void printParcel(String head, int writePos, int readPos, int len) {
		if(USPServiceDebug.isDebugLog()){
			USPServiceDebug.d(head + ", writePos = " + writePos + ", readPos = "
					+ readPos + ", len = " + len);
		}
	}

	private void printParcel(String head, int writePos, int readPos) {
		if(USPServiceDebug.isDebugLog()){
			USPServiceDebug.d(head + ", writePos = " + writePos + ", readPos = "
					+ readPos);
		}
	}

	protected boolean isEnoughBufToWrite(int len) {

		printParcel("(spbWriteCheck) running", this.writePos, this.readPos, len);

		// Example: with writePos at 2046, a 4-byte write needs 2050 > 2048 and is refused.
		if ((this.writePos + len) > (this.buf.length)) {

			USPServiceDebug.d("(spbWriteCheck) access violation!");

			return false;
		}

		return true;
	}

	protected boolean isEnoughBufToRead(int len) {

		printParcel("(spbReadCheck) running", this.writePos, this.readPos, len);

		// Reads are bounded by writePos, not by the buffer length, so only bytes already written
		// can be read.
		if ((this.readPos + len) > this.writePos) {

			USPServiceDebug.d("(spbReadCheck) access violation!");

			return false;
		}

		return true;
	}

	public void writeByte(byte arg) {
		if (false == isEnoughBufToWrite(1)) {
			return;
		}

		this.buf[this.writePos++] =  arg;
	}

	public void writeByteArray(byte[] arg) {
		if (false == isEnoughBufToWrite(arg.length)) {
			return;
		}
		System.arraycopy(arg, 0, this.buf, this.writePos, arg.length);
		
		this.writePos += arg.length;
	}
	
	public void writeByteArray(byte[] arg, int len) {
		if (false == isEnoughBufToWrite(len)) {
			return;
		}
		System.arraycopy(arg, 0, this.buf, this.writePos, len);
		
		this.writePos += len;
	}
	
	public void writeByteArray(byte[] arg, int offset, int len) {
		if (false == isEnoughBufToWrite(len)) {
			return;
		}
		// Only the destination space is checked; System.arraycopy throws if offset plus len runs
		// past the end of arg.
		System.arraycopy(arg, offset, this.buf, this.writePos, len);
		
		this.writePos += len;
	}

	public byte readByte() {

		if (false == isEnoughBufToRead(1)) {
			return 0;
		}

		return this.buf[this.readPos++];
	}

	public void readByteArray(byte[] arg){
		printParcel("(spbReadCheck) running", this.writePos, this.readPos, this.writePos - this.readPos);
		
		// Copies as much unread data as fits, then moves readPos to writePos. Any bytes beyond
		// arg.length are discarded, and later reads find nothing.
		int len = Math.min(this.writePos - this.readPos, arg.length);
		System.arraycopy(this.buf, this.readPos, arg, 0, len);
		this.readPos = this.writePos;
	}
	
	public void readByteArray(byte[] arg, int len) {
		if (false == isEnoughBufToRead(len)) {
			return;
		}

		System.arraycopy(this.buf, this.readPos, arg, 0, len);
		this.readPos += len;
	}
	
	public void readByteArray(byte[] arg, int offset, int len) {
		if (false == isEnoughBufToRead(len)) {
			return;
		}

		System.arraycopy(this.buf, this.readPos, arg, offset, len);
		this.readPos += len;
	}

	public int getLength(){
		printParcel("(spbGetLength) running", this.writePos, this.readPos);
		return this.writePos - this.readPos;
	}
	
	public byte[] getObjectBytes() {

		printParcel("(spbGetObjectBytes) running", this.writePos, this.readPos);

		// Always starts at index 0 regardless of readPos, so bytes already read are included.
		byte[] ret = new byte[this.writePos];

		System.arraycopy(this.buf, 0, ret, 0, this.writePos);

		return ret;
	}
	
	public void clear(){
		printParcel("(spbClear) running", this.writePos, this.readPos);
		
		// Buffer contents stay in place; only the cursors reset.
		this.writePos = 0;
		this.readPos = 0;
	}
}
