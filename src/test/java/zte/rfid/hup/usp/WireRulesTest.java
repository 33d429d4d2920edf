package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import zte.rfid.hup.usp.etc.USPEtcCmdSetMmiResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdSetSecureRequest;
import zte.rfid.hup.usp.etc.USPEtcVst;
import zte.rfid.hup.usp.psam.USPPsamCmdResponse;
import zte.rfid.hup.usp.uhf.USPUhfSendVoltageRequest;

@RunWith(RobolectricTestRunner.class)
public class WireRulesTest
{
	private static <T extends Parcelable> T roundTrip(T in, Parcelable.Creator<T> creator)
	{
		Parcel parcel = Parcel.obtain();
		in.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		T out = creator.createFromParcel(parcel);
		parcel.recycle();
		return out;
	}

	@Test
	public void dataClassesSurviveTheParcel()
	{
		USPEtcCmdSetMmiResponse mmi = new USPEtcCmdSetMmiResponse();
		mmi.setIndicator((byte) 0x01);
		mmi.setDid((byte) 2);
		mmi.setIid((byte) 5);
		mmi.setObuStatus((byte) 6);
		mmi = roundTrip(mmi, USPEtcCmdSetMmiResponse.CREATOR);
		assertEquals(2, mmi.getDid());
		assertEquals(5, mmi.getIid());
		assertEquals(6, mmi.getObuStatus());

		byte[] ten = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		USPEtcCmdSetSecureRequest secure = new USPEtcCmdSetSecureRequest();
		secure.setIndicator((byte) 0x08);
		secure.setAccessCredentials(ten);
		secure.setRand(ten);
		assertEquals(8 + 4, secure.getObjectBytes().length);
		secure = roundTrip(secure, USPEtcCmdSetSecureRequest.CREATOR);
		assertArrayEquals(Arrays.copyOf(ten, 8), secure.getAccessCredentials());
		assertArrayEquals(Arrays.copyOf(ten, 8), secure.getRand());

		USPEtcVst vst = new USPEtcVst();
		vst.setObuConfiguration(ten);
		vst = roundTrip(vst, USPEtcVst.CREATOR);
		assertArrayEquals(Arrays.copyOf(ten, 7), vst.getObuConfiguration());

		USPPsamCmdResponse psam = new USPPsamCmdResponse();
		psam.setStatus(-998);
		psam.setDevId(1);
		psam.setAckNum(3);
		psam.setAckLength(200);
		psam = roundTrip(psam, USPPsamCmdResponse.CREATOR);
		assertEquals(-998, psam.getStatus());
		assertEquals(1, psam.getDevId());
		assertEquals(3, psam.getAckNum());
		assertEquals(200, psam.getAckLength());

		USPUhfSendVoltageRequest voltage = new USPUhfSendVoltageRequest();
		voltage.setAntIndex((byte) 3);
		voltage.setVoltage(0x1234);
		voltage.setFrequency(920625);
		assertArrayEquals(voltage.getObjectBytes(), roundTrip(voltage, USPUhfSendVoltageRequest.CREATOR).getObjectBytes());
	}
}
