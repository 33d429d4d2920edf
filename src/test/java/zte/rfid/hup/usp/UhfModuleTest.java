/*
 * Exercises the UHF module calls for configuration, serial number, hardware version, counters,
 * dormancy, power and lab tests. Each test registers replies for module 0xe200, calls the service,
 * then checks the parsed fields and the request bodies. Multi-byte numbers in those bodies are
 * big-endian on the wire.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import zte.rfid.hup.usp.print.USPServiceDebug;
import zte.rfid.hup.usp.uhf.USPUhfAntennaConfig;
import zte.rfid.hup.usp.uhf.USPUhfConfig;
import zte.rfid.hup.usp.uhf.USPUhfHardwareVersion;
import zte.rfid.hup.usp.uhf.USPUhfPerformance;
import zte.rfid.hup.usp.uhf.USPUhfProtocolConfig;
import zte.rfid.hup.usp.uhf.USPUhfQValueSequence;
import zte.rfid.hup.usp.uhf.USPUhfRflcAllFreq;
import zte.rfid.hup.usp.uhf.USPUhfSendVoltageRequest;
import zte.rfid.hup.usp.uhf.USPUhfSerialNumber;
import zte.rfid.hup.usp.uhf.USPUhfSingleSendRequest;

/**
 * UHF configuration and identity, module control and lab tests.
 */
public class UhfModuleTest extends USPServiceTestBase
{
	@Test
	public void setAndGetConfig() throws Exception
	{
		USPUhfProtocolConfig protocol = new USPUhfProtocolConfig();
		protocol.setProtocolType((byte) 0);
		protocol.setRevDataRate(160);
		protocol.setForDataRate(40);
		protocol.setTrCodeType((byte) 2);
		protocol.setPieData1Width((byte) 1);
		protocol.setModuleType((byte) 3);
		USPUhfAntennaConfig antenna = new USPUhfAntennaConfig();
		antenna.setForAntIndex((byte) 1);
		antenna.setRevAntIndex((byte) 2);
		antenna.setIsAntStatDetect(true);
		antenna.setAntPower((byte) 30);
		USPUhfConfig config = new USPUhfConfig();
		config.setProtocolNum(1);
		// Two protocol slots and four antenna slots are filled although the counts say one, and
		// the unused slots still go out as default entries.
		config.setProtocolConfig(new USPUhfProtocolConfig[] {protocol, new USPUhfProtocolConfig()});
		config.setAntennaNum(1);
		config.setAntennaConfig(new USPUhfAntennaConfig[] {antenna, new USPUhfAntennaConfig(),
				new USPUhfAntennaConfig(), new USPUhfAntennaConfig()});
		config.setDormancyTime(300);
		config.setIsUseIAndQ(true);
		config.setBoardType((byte) 2);
		config.setMaxWorkTime(1000);
		config.setModuleDepth(90);
		config.setQValue(4);
		config.setDevId(7);
		daemon.answer(0xe200, 0x081c, 0, frame(0xe201, 0x081d, 0, 0));
		// The expected 62 field bytes, in order: the protocol fields, zeros up to offset 28, and
		// the antenna count as an int. Next come four 4-byte antenna entries, dormancy 300 as 0x01
		// 0x2c, two single bytes for I/Q and board type, and max work time as an int. Depth, Q
		// value and devId close it as 2-byte fields. The third byte of each antenna entry is 0 for
		// the entry with detection on and 1 for the defaults with it off.
		ByteBuffer fields = ByteBuffer.allocate(62).put(bytes(0, 1, 0, 0, 0, 0, 0, 160, 0, 40, 0, 2, 0, 1, 0, 3))
				.position(28).putInt(1).put(bytes(1, 2, 0, 30, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0x01, 0x2c, 1, 2))
				.putInt(1000).put(bytes(0, 90, 0, 4, 0, 7));
		// The reply puts a 4-byte zero status ahead of the same 62 field bytes.
		ByteBuffer reply = ByteBuffer.allocate(66).put(bytes(0, 0, 0, 0)).put(fields.array(), 0, 62);
		daemon.answer(0xe200, 0x081e, 0, new daemon.HardwareDaemon.Frame(0xe201, 0x081f, 0, reply.array()));

		assertEquals(0, service.uhfSetConfig(config));
		USPUhfConfig got = service.uhfGetConfig();

		// The set request carries the 62 field bytes padded with two zero bytes to 64.
		assertRequest(0, 0xe200, 0x081c, 0, ByteBuffer.allocate(64).put(fields.array(), 0, 62).array());
		assertEquals(0, got.getStatus());
		assertEquals(1, got.getProtocolNum());
		assertEquals(160, got.getProtocolConfig()[0].getRevDataRate());
		assertEquals(3, got.getProtocolConfig()[0].getModuleType());
		assertEquals(1, got.getAntennaNum());
		assertEquals(30, got.getAntennaConfig()[0].getAntPower());
		assertEquals(true, got.getAntennaConfig()[0].getIsAntStatDetect());
		// The default antenna's detect byte of 1 is read back as false, matching the inverted byte
		// sent out.
		assertEquals(false, got.getAntennaConfig()[1].getIsAntStatDetect());
		assertEquals(300, got.getDormancyTime());
		assertEquals(true, got.getIsUseIAndQ());
		assertEquals(1000, got.getMaxWorkTime());
		assertEquals(7, got.getDevId());
		assertRequest(1, 0xe200, 0x081e, 0, new byte[0]);
	}

	@Test
	public void identityAndMeasurements() throws Exception
	{
		USPUhfSerialNumber sn = new USPUhfSerialNumber();
		sn.setBoardSerialId(bytes('Z', 'T', 'E', '0', '0', '0', '0', '0', '1'));
		daemon.answer(0xe200, 0x0804, 0, frame(0xe201, 0x0805, 0, 0xfe));
		daemon.answer(0xe200, 0x0802, 0, frame(0xe201, 0x0803, 0, 0, 0, 0, 'A', 'B', 'C', '0', '0', '0', '0', '0', '2'));
		daemon.answer(0xe200, 0x083a, 0, frame(0xe201, 0x083b, 0, 3, 4, 0, 0));
		daemon.answer(0xe200, 0x0816, 0, frame(0xe201, 0x0817, 0, 0x01, 0x02, 0, 9));
		daemon.answer(0xe200, 0x0838, 0, frame(0xe201, 0x0839, 0, 0, 0, 0, 1, 0, 0x0e, 0x0c, 0xb1, 0, 0, 0x12, 0x34));

		// The single reply byte 0xfe comes back unchanged as 254.
		assertEquals(0xfe, service.uhfSetSerialNumber(sn));
		// Three zero bytes come before the nine serial characters.
		assertRequest(0, 0xe200, 0x0804, 0, bytes(0, 0, 0, 'Z', 'T', 'E', '0', '0', '0', '0', '0', '1'));
		assertEquals("ABC000002", new String(service.uhfGetSerialNumber().getBoardSerialId()));
		assertRequest(1, 0xe200, 0x0802, 0, new byte[4]);
		USPUhfHardwareVersion hardware = service.uhfGetHardwareVersion();
		assertEquals(3, hardware.getHardwareVer());
		assertEquals(4, hardware.getBomType());
		assertRequest(2, 0xe200, 0x083a, 0, new byte[4]);
		USPUhfPerformance performance = service.uhfGetPerformance();
		// 0x01 0x02 is read big-endian as 0x0102, that is 258.
		assertEquals(0x0102, performance.getImpactCount());
		assertEquals(9, performance.getCrcErrorCount());
		assertRequest(3, 0xe200, 0x0816, 0, new byte[0]);
		USPUhfRflcAllFreq rflc = service.uhfRflcAllFreq();
		assertEquals(1, rflc.getRFLCResult());
		// The bytes 0x00 0x0e 0x0c 0xb1 form 0x000e0cb1, which is 920753.
		assertEquals(920753, rflc.getFailFreq());
		assertEquals(0x1234, rflc.getRFLCValue());
		assertRequest(4, 0xe200, 0x0838, 0, new byte[4]);
	}

	@Test
	public void dormancyMmlAndClosePower() throws Exception
	{
		daemon.answer(0xe200, 0x0806, 0, frame(0xe201, 0x0807, 0, 0x81));
		daemon.answer(0xe200, 0x0808, 0, frame(0xe201, 0x0809, 0, 2));
		daemon.answer(0xe200, 0x252b, 0, frame(0xe201, 0x252c, 0, 0, 0, 1, 0));

		assertEquals(0x81, service.uhfDormancy(1));
		assertEquals(2, service.uhfMML(0x1234));
		// The reply bytes 0 0 1 0, read as a big-endian int, give 0x100, that is 256.
		assertEquals(256, service.uhfClosePower());
		// The dormancy value 1 goes out as one byte plus three zero bytes, whereas the MML value
		// 0x1234 goes out as a big-endian short plus two zero bytes.
		assertRequest(0, 0xe200, 0x0806, 0, bytes(1, 0, 0, 0));
		assertRequest(1, 0xe200, 0x0808, 0, bytes(0x12, 0x34, 0, 0));
		assertRequest(2, 0xe200, 0x252b, 0, new byte[0]);
	}

	@Test
	public void labTests() throws Exception
	{
		USPUhfSingleSendRequest single = new USPUhfSingleSendRequest();
		single.setAntIndex((byte) 1);
		single.setPower((byte) 25);
		single.setFrequency(920625);
		USPUhfSendVoltageRequest voltage = new USPUhfSendVoltageRequest();
		voltage.setAntIndex((byte) 2);
		voltage.setVoltage(0x0456);
		voltage.setFrequency(920625);
		daemon.answer(0xe200, 0x4003, 0, frame(0xe201, 0x4004, 0, 0, 0, 1, 2));
		daemon.answer(0xe200, 0x400b, 0, frame(0xe201, 0x400c, 0, 0, 1, 0, 3));

		assertEquals(0x0102, service.uhfSingleSendTest(single));
		// The bytes 0 1 0 3, read as a big-endian int, give 0x010003.
		assertEquals(0x010003, service.uhfSendVoltageTest(voltage));
		// A second reply for type 0x4003 is registered after the first call, for the EEPROM test,
		// which uses the same request type.
		daemon.answer(0xe200, 0x4003, 0, frame(0xe201, 0x4004, 0, 0xf5, 0));
		// The reply byte 0xf5 is read as a signed byte, giving -11.
		assertEquals(-11, service.uhfEEPROMTest());
		assertRequest(0, 0xe200, 0x4003, 0, ByteBuffer.allocate(8).put(bytes(1, 25, 0, 0)).putInt(920625).array());
		assertRequest(1, 0xe200, 0x400b, 0, ByteBuffer.allocate(8).put(bytes(2, 0, 4, 0x56)).putInt(920625).array());
		// The EEPROM test sends a fixed body of its own rather than one built from a caller's
		// request.
		assertRequest(2, 0xe200, 0x4003, 0, bytes(0x00, 0x17, 0x00, 0x00, 0x00, 0x0e, 0x14, 0x01));
	}

	@Test
	public void qValueSequenceIsParsed() throws Exception
	{
		daemon.answer(0xe200, 0x0836, 0, frame(0xe201, 0x0837, 0, 0, 2, 0, 0, 0, 4, 0, 7));

		USPUhfQValueSequence seq = service.uhfQValueSequence();

		assertEquals(0, seq.getStatus());
		assertEquals(2, seq.getQValNum());
		// After the count of 2, the Q values 4 and 7 are the last two 16-bit fields.
		assertEquals(4, seq.getQValBuf()[0]);
		assertEquals(7, seq.getQValBuf()[1]);
		assertRequest(0, 0xe200, 0x0836, 0, new byte[0]);
	}

	@Test
	public void configErrorReplyGivesItsStatusWithDebugLogging() throws Exception
	{
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
				USPServiceDebug.USPServiceSPFName, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(USPServiceDebug.USPServiceSPFDebugKey, true).commit();
		// USPServiceDebug.read is called directly because this test does not restart the service.
		USPServiceDebug.read(prefs);
		try
		{
			daemon.answer(0xe200, 0x081e, 0, frame(0xe201, 0x081f, 0, 5));

			// With debug logging on, a one-byte reply still yields its value 5 as the status
			// rather than a parse failure.
			assertEquals(5, service.uhfGetConfig().getStatus());
		}
		finally
		{
			prefs.edit().clear().commit();
			USPServiceDebug.read(prefs);
		}
	}
}
