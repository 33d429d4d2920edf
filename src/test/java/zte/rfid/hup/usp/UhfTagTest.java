package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;

import zte.rfid.hup.usp.uhf.USPUhfPermaLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfPermaLockResponse;

/**
 * Jobs 7 and 8: UHF inventory and tag access.
 */
public class UhfTagTest extends USPServiceTestBase
{
	@Test
	public void permaLockSendsTheRequestAndParsesItsReply() throws Exception
	{
		USPUhfPermaLockRequest req = new USPUhfPermaLockRequest();
		req.setFrequency(920625);
		req.setAntIndex((byte) 1);
		req.setReadLock((byte) 1);
		req.setMemBank((byte) 3);
		req.setBlockPointer(2);
		req.setBlockRange(1);
		req.setAccessPassword(0x11223344);
		req.setTagIdLength(2);
		req.setTagIdBuf(bytes(0x30, 0x01));
		req.setMask(bytes(0xff, 0x0f));
		daemon.answer(0xe200, 0x2511, 0, frame(0xe201, 0x2512, 0, 0, 0, 0, 0, 1, 0, 2, 0xaa, 0xbb));

		USPUhfPermaLockResponse res = service.uhfPermaLock(req);

		assertEquals(0, res.getStatus());
		assertEquals(1, res.getReadLock());
		assertEquals(2, res.getPermaLockLength());
		assertArrayEquals(bytes(0xaa, 0xbb), Arrays.copyOf(res.getPermaLockBuf(), 2));
		ByteBuffer body = ByteBuffer.allocate(568).putInt(920625).put(bytes(0, 1, 0, 0, 0, 1, 3, 2, 1, 0, 0, 0));
		body.putInt(0x11223344).putShort((short) 2).putShort((short) 0).put(bytes(0x30, 0x01));
		body.position(56).put(bytes(0xff, 0x0f));
		assertRequest(0, 0xe200, 0x2511, 0, body.array());
	}
}
