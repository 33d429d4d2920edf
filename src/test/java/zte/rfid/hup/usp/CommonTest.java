package zte.rfid.hup.usp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Jobs 13 to 16 and 18: device identity, power switches, wired network, QR scanner data and the
 * VAT EEPROM test.
 */
public class CommonTest extends USPServiceTestBase
{
	@Test
	public void scanerDataFailureCarriesTheCommStatus() throws Exception
	{
		daemon.answer(0xe400, 0x22, 0);

		assertEquals(-998, service.scanerGetData().getStatus());
	}
}
