/*
 * Queues device replies on the test daemon, calls the service, then checks both the parsed result
 * and the exact request each call sent, indexed by send order. For the 0xe400 commands, the reply
 * type is 0xe401 and the reply command is the request command plus one.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import zte.rfid.hup.usp.common.USPCommonIPNetRequest;
import zte.rfid.hup.usp.scan.USPScanerGetDataResponse;
import zte.rfid.hup.usp.uhf.USPUhfEEpromTestResponse;

/**
 * Device identity, power switches, wired network, QR scanner data and the VAT EEPROM test.
 */
public class CommonTest extends USPServiceTestBase
{
	@Test
	public void deviceIdentity() throws Exception
	{
		daemon.answer(0xe400, 0x01, 0, frame(0xe401, 0x02, 0, 0, 0, 0, 0, 'S', 'N', '1', '2', '3', '4', '5', '6', '7'));
		daemon.answer(0xe400, 0x03, 0, frame(0xe401, 0x04, 0, 0, 0, 0, 0, 6));
		daemon.answer(0xe400, 0x1d, 0, frame(0xe401, 0x1e, 0, 0, 0, 0, 0, 1, 0, 2, 9));

		assertEquals("SN1234567", new String(service.commonReadDevSerialID().getDevId()));
		assertEquals(6, service.commonReadDevType().getType());
		assertArrayEquals(bytes(1, 0, 2, 9), service.commonReadPDAB0Version().getVersion());
		assertRequest(0, 0xe400, 0x01, 0, new byte[4]);
		// Not every read sends the same body: device type goes out empty, while serial id and
		// PDAB0 version send four zero bytes.
		assertRequest(1, 0xe400, 0x03, 0, new byte[0]);
		assertRequest(2, 0xe400, 0x1d, 0, new byte[4]);
	}

	@Test
	public void powerSwitchPair() throws Exception
	{
		daemon.answer(0xe400, 0x05, 0, frame(0xe401, 0x06, 0, 0, 0, 0, 1));
		daemon.answer(0xe400, 0x07, 0, frame(0xe401, 0x08, 0, 0, 0, 1, 2));

		assertEquals(1, service.hfPowerOn());
		assertEquals(0x0102, service.hfPowerOff());
		assertRequest(0, 0xe400, 0x05, 0, new byte[4]);
		assertRequest(1, 0xe400, 0x07, 0, new byte[4]);
	}

	@Test
	public void netSetAndGet() throws Exception
	{
		// copyOf pads the 12-character address with zeros to the 24 bytes the request body
		// carries.
		byte[] address = Arrays.copyOf("192.168.1.20".getBytes(), 24);
		USPCommonIPNetRequest net = new USPCommonIPNetRequest();
		net.setCmdBuf(address);
		daemon.answer(0xe400, 0x19, 0, frame(0xe401, 0x1a, 0, 0xff));
		byte[] reply = new byte[28];
		// The reply puts four leading bytes before the same 24-byte address, which netGet must
		// return unchanged.
		System.arraycopy(address, 0, reply, 4, 24);
		daemon.answer(0xe400, 0x1b, 0, new daemon.HardwareDaemon.Frame(0xe401, 0x1c, 0, reply));

		assertEquals(-1, service.netSet(net));
		assertRequest(0, 0xe400, 0x19, 0, address);
		assertArrayEquals(address, service.netGet().getNet());
		assertRequest(1, 0xe400, 0x1b, 0, new byte[0]);
	}

	@Test
	public void scanerData() throws Exception
	{
		daemon.answer(0xe400, 0x22, 0, frame(0xe401, 0x23, 0, 0, 0, 0, 0, 4, 0, 0, 0, 'Q', 'R', '4', '2'));

		USPScanerGetDataResponse data = service.scanerGetData();

		assertEquals(0, data.getStatus());
		assertEquals(4, data.getAckLen());
		assertEquals("QR42", new String(data.getCode(), 0, 4));
		// The code buffer is longer than the four data bytes and stays zero past them.
		assertEquals(0, data.getCode()[4]);
		assertRequest(0, 0xe400, 0x22, 0, new byte[4]);
	}

	@Test
	public void scanerDataFailureCarriesTheCommStatus() throws Exception
	{
		daemon.answer(0xe400, 0x22, 0);

		assertEquals(-998, service.scanerGetData().getStatus());
	}

	@Test
	public void vatEepromTest() throws Exception
	{
		daemon.answer(0xe500, 0x50, 0, frame(0xe501, 0x50, 0, 0, 0, 0, 3));

		// The VAT EEPROM test is called on the object the controller holds, not through service.
		// It uses request type 0xe500, and its reply keeps command 0x50.
		USPUhfEEpromTestResponse res = controller.get().eepromTest();

		assertEquals(3, res.getStatus());
		assertRequest(0, 0xe500, 0x50, 0, new byte[4]);
	}
}
