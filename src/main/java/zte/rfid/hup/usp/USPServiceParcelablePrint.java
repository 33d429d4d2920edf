package zte.rfid.hup.usp;

import android.os.Parcelable;

/**
 * 可以打印自身日志且可序列化的抽象类
 */
public abstract class USPServiceParcelablePrint extends USPServicePrint implements Parcelable
{

}
