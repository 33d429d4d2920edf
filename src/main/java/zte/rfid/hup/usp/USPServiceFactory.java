/*
 * Builds the comm and serialization objects. getComm returns a new USPServiceCommSocket on each
 * call, and getSerializeParcel returns the big-endian parcel for flag 0 and the little-endian one
 * for any other flag.
 */
package zte.rfid.hup.usp;

import zte.rfid.hup.usp.comm.USPServiceComm;
import zte.rfid.hup.usp.comm.USPServiceCommSocket;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;
import zte.rfid.hup.usp.serialize.USPSerializeParcelBigEndian;
import zte.rfid.hup.usp.serialize.USPSerializeParcelLittleEndian;

/**
 * 通信层对象以及序列化对象生成工厂
 */
public class USPServiceFactory {

	public static USPSerializeParcel getSerializeParcel(int flag)
	{
		if(flag == 0)
		{
			return new USPSerializeParcelBigEndian();
		}
		return new USPSerializeParcelLittleEndian();
	}

    public static USPServiceComm getComm(){
		return new USPServiceCommSocket();
	}
}
