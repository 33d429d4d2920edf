package zte.rfid.hup.usp;

import android.os.Parcelable;

/**
 * 可以打印自身日志且可序列化的抽象类
 */
public abstract class USPServiceParcelablePrint extends USPServicePrint implements Parcelable
{
	/**
	 * Bytes of this object as the device reads them. Classes with a wire form override it; the
	 * others have none and give null.
	 */
	public byte[] getObjectBytes()
	{
		return null;
	}
}
