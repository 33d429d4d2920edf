/*
 * Drives the scanning path through service.getBarCode, with each BarCodeReader.present supplying
 * one decode. It checks a plain code, a composite whose segments are joined, an unreported decode,
 * and a wait with nothing presented.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertEquals;

import com.zalvidor.adc.decoder.BarCodeReader;
import com.zalvidor.adc.decoder.USPDecoderStatus;

import org.junit.Test;

import zte.rfid.hup.usp.vat.BarCodeResponse;

/**
 * A barcode from the camera scan engine.
 */
public class BarCodeTest extends USPServiceTestBase
{
	@Test
	public void presentedCodesComeBackAndNothingTimesOut() throws Exception
	{
		// With symbology 3 and plain bytes, the data comes back exactly as presented.
		BarCodeReader.present(3, "6901234567892".getBytes());
		BarCodeResponse plain = service.getBarCode();
		assertEquals(USPDecoderStatus.USPDECODE_STATUS_SUCCESS, plain.getStatus());
		assertEquals("6901234567892", new String(plain.getData()));

		// composite: real symbology, segment count, then per segment 2 flag bytes, length, data
		BarCodeReader.present(153, bytes(34, 2, 0, 0, 3, 'a', 'b', 'c', 0, 0, 2, 'd', 'e'));
		// Traced: segment one has length 3 and holds 'abc', segment two has length 2 and holds
		// 'de', so the joined data is abcde.
		BarCodeResponse composite = service.getBarCode();
		assertEquals(USPDecoderStatus.USPDECODE_STATUS_SUCCESS, composite.getStatus());
		assertEquals("abcde", new String(composite.getData()));

		// a decode that nothing reports gives UNKNOW, not the code read before it
		BarCodeReader.answer(false);
		assertEquals(USPDecoderStatus.USPDECODE_STATUS_UNKNOW, service.getBarCode().getStatus());
		BarCodeReader.answer(true);

		// Nothing new has been presented, so the call reports TIMEOUT instead of reusing a
		// previous code.
		assertEquals(USPDecoderStatus.USPDECODE_STATUS_TIMEOUT, service.getBarCode().getStatus());
	}
}
