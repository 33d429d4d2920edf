/*
 * Static helpers for decoding raw bytes: a single-bit test, a hex dump whose two overloads share
 * the bcdLookup digit table, and a big-endian integer decoder. Errors from bad indexes or null
 * arrays are caught and turned into fixed return values.
 */
package zte.rfid.hup.usp;

/**
 * 抽取共有的公用函数，供USPServiceAction使用
 * */
public class USPServicePubFunc {

	/**
	 * 判断bufRam的第maxBit位（从1开始计数）是否为1
	 * 
	 * @param bufRam
	 * @param maxBit
	 * @return
	 */
	public static boolean bitIsSet(byte bufRam, int maxBit) {
		byte bit = 0x01;
		if (maxBit > 8 || maxBit < 0)
			return false;
		// Bit 1 is the lowest and maxBit 8 gives 0x80. maxBit 0 shifts by -1, which Java treats as
		// 31, and the byte cast leaves 0, so the result is false.
		bit = (byte) (bit << (maxBit - 1));
		if ((bufRam & bit) == 0)
			return false;
		else
			return true;
	}

	private static final char[] bcdLookup = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', };

	/**
	 * 将数据转换成意义的16进制形式，便于查看
	 * */
	public static String bytes2HexString(byte[] src, int offset, int len) {
		try {
			StringBuffer stringBuilder = new StringBuffer(
					len * 2);
			for (int i = 0; i < len; i++) {
				// Masking the sign-extended shift to four bits turns 0x4F into "4F ", with a space
				// after every byte.
				stringBuilder.append(bcdLookup[(src[offset + i] >>> 4) & 0x0f]);
				stringBuilder
						.append(new StringBuilder(String.valueOf(
								bcdLookup[src[offset + i] & 0x0f])).append(" ")
								.toString());
			}
			return stringBuilder.toString();
		} catch (Exception ex) {
			// A null array or offset+len past the end lands here.
			return "";
		}
	}

	/**
	 * 将数据转换成意义的16进制形式，便于查看
	 * */
	public static String bytes2HexString(byte[] src) {
		try {
			StringBuffer stringBuilder = new StringBuffer(
					src.length * 2);
			for (int i = 0; i < src.length; i++) {
				stringBuilder.append(bcdLookup[(src[i] >>> 4) & 0x0f]);
				stringBuilder
						.append(new StringBuilder(String.valueOf(
								bcdLookup[src[i] & 0x0f])).append(" ")
								.toString());
			}
			return stringBuilder.toString();
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * 将大端序的字节数据转换为整数，比如 数据是50 4F （16进制），转换结果为 0x504F
	 * */
	public static int valueOfHex(byte abyeHexSrc[], int intOffset, int intLength) {
		try {
			int lngTmpValue = 0;
			for (int i = 0; i < intLength; i++) {
				int lngData = abyeHexSrc[intOffset + i] & 0xFF;// 先将数据作为8位的byte转换为整数，然后加到数据表示中去

				// For bytes 01 02 03, the shifts are 16, 8 and 0, giving 0x010203.
				lngTmpValue += lngData << (8 * (intLength - i - 1)); // 该字节在结果中所在的位置
			}
			return lngTmpValue;
		} catch (Exception e) {
			return -1;
		}
	}
}
