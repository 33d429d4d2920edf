/*
 * Covers UHF inventory and tag access: inventory, write, read, kill, lock, 6B lock, lock status,
 * Alien read lock, Impinj QT and permalock. Each test builds a request, registers the daemon's
 * reply, and calls the service. It then compares the parsed reply and the exact request body,
 * built with ByteBuffer in big-endian order. The inventory tests also show that the service joins
 * the follow-up frames of one reply and holds other calls until an inventory ends.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.RemoteException;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;

import zte.rfid.hup.usp.uhf.USPUhfAlienReadLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfImpinjQtRequest;
import zte.rfid.hup.usp.uhf.USPUhfImpinjQtResponse;
import zte.rfid.hup.usp.uhf.USPUhfInventoryEpcRequest;
import zte.rfid.hup.usp.uhf.USPUhfInventoryRequest;
import zte.rfid.hup.usp.uhf.USPUhfInventoryResponse;
import zte.rfid.hup.usp.uhf.USPUhfKillRequest;
import zte.rfid.hup.usp.uhf.USPUhfLock6BRequest;
import zte.rfid.hup.usp.uhf.USPUhfLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfLockStatusRequest;
import zte.rfid.hup.usp.uhf.USPUhfLockStatusResponse;
import zte.rfid.hup.usp.uhf.USPUhfPermaLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfPermaLockResponse;
import zte.rfid.hup.usp.uhf.USPUhfRWEpcRequest;
import zte.rfid.hup.usp.uhf.USPUhfReadRequest;
import zte.rfid.hup.usp.uhf.USPUhfReadResponse;
import zte.rfid.hup.usp.uhf.USPUhfWriteRequest;
import zte.rfid.hup.usp.uhf.USPUhfWriteResponse;

/**
 * UHF inventory and tag access.
 */
public class UhfTagTest extends USPServiceTestBase
{
	/**
	 * Four EPC bytes, reused as tag id and mask. Tests give their length as 2 or 4, and that value
	 * is sent as given.
	 */
	private static final byte[] EPC = bytes(0x30, 0x00, 0x12, 0x34);

	@Test
	public void inventoryJoinsTheFollowUpFrames() throws Exception
	{
		USPUhfInventoryEpcRequest epc = new USPUhfInventoryEpcRequest();
		epc.setMemBank((byte) 1);
		epc.setMaskPointer(0x20);
		epc.setMaskLength(16);
		epc.setMaskData(Arrays.copyOf(EPC, 32));
		USPUhfInventoryRequest req = new USPUhfInventoryRequest();
		req.setFrequency(920625);
		req.setAntIndex((byte) 1);
		req.setParamEpc(epc);
		// Two reply frames answer one request. The first has tag length 4 and continue byte 1 with
		// bytes 1 to 4. The second has tag length 2 and continue byte 0 with bytes 5 and 6.
		daemon.answer(0xe200, 0x2501, 0, frame(0xe201, 0x2502, 0, 0, 0, 0, 0, 0, 4, 1, 0, 1, 2, 3, 4),
				frame(0xe201, 0x2502, 0, 0, 0, 0, 0, 0, 2, 0, 0, 5, 6));

		USPUhfInventoryResponse res = service.uhfInventory(req);

		assertEquals(0, res.getStatus());
		// The joined result: length 4 + 2 = 6, with isContinue taken from the last frame.
		assertEquals(6, res.getTagLength());
		assertEquals(false, res.getIsContinue());
		assertArrayEquals(bytes(1, 2, 3, 4, 5, 6, 0), Arrays.copyOf(res.getTagBuf(), 7));
		// 48 bytes: the frequency, then the 2-byte index, bank and mask fields with 16 ahead of
		// 0x20, then a 32-byte mask area holding the four EPC bytes and zeros.
		ByteBuffer body = ByteBuffer.allocate(48).putInt(920625).put(bytes(0, 1, 0, 0, 0, 1, 0, 16, 0, 0x20, 0, 0)).put(EPC);
		assertRequest(0, 0xe200, 0x2501, 0, body.array());
	}

	@Test
	public void anotherCallWaitsForTheInventory() throws Exception
	{
		// The continue byte is 1 here, but no follow-up frame is registered.
		daemon.answer(0xe200, 0x2501, 0, frame(0xe201, 0x2502, 0, 0, 0, 0, 0, 0, 4, 1, 0, 1, 2, 3, 4));
		daemon.answer(0xe100, 0x25, 0, frame(0xe101, 0x26, 0, 0, 0, 1, 2, 3, 4));
		USPUhfInventoryResponse[] inventory = new USPUhfInventoryResponse[1];
		Thread reader = new Thread(() -> {
			try
			{
				inventory[0] = service.uhfInventory(new USPUhfInventoryRequest());
			}
			catch (RemoteException ex)
			{
			}
		});
		reader.start();
		// Lets the inventory request reach the daemon before the second call starts.
		daemon.await(() -> daemon.requests().size() == 1, 5000);

		// the follow-up frame never comes, so the version is asked only once the inventory gave up
		assertEquals(1, service.etcGetVersion().getMainVer());
		reader.join();
		// The inventory returns status -998 together with the four tag bytes it had already
		// joined.
		assertEquals(-998, inventory[0].getStatus());
		assertEquals(4, inventory[0].getTagLength());
	}

	/**
	 * The 56-byte access block shared by read and write: the frequency, index and bank fields, the
	 * access password, the tag id length 2, then the EPC. The rest stays zero.
	 */
	private static ByteBuffer epcAccess(int frequency)
	{
		return ByteBuffer.allocate(56).putInt(frequency).put(bytes(0, 1, 0, 0, 0, 3, 0, 2, 0, 0))
				.putInt(0x11223344).put(bytes(0, 0, 0, 2, 0, 0)).put(EPC);
	}

	@Test
	public void writeThenRead() throws Exception
	{
		USPUhfRWEpcRequest epc = new USPUhfRWEpcRequest();
		epc.setMemBank((byte) 3);
		epc.setRwLength(2);
		epc.setAccessPassword(0x11223344);
		epc.setTagIdLength(2);
		epc.setTagIdBuf(EPC);
		USPUhfWriteRequest write = new USPUhfWriteRequest();
		write.setFrequency(920625);
		write.setAntIndex((byte) 1);
		write.setParamEpc(epc);
		write.setTagBuf(bytes(0xca, 0xfe));
		USPUhfReadRequest read = new USPUhfReadRequest();
		read.setFrequency(920625);
		read.setAntIndex((byte) 1);
		read.setParamEpc(epc);
		daemon.answer(0xe200, 0x2509, 0, frame(0xe201, 0x250a, 0, 0, 1, 0, 0, 0, 0, 0, 0));
		// In the read reply, the tag length 2 is followed by four zero bytes and then the two data
		// bytes.
		daemon.answer(0xe200, 0x2507, 0, frame(0xe201, 0x2508, 0, 0, 1, 0, 2, 0, 0, 0, 0, 0xca, 0xfe));

		USPUhfWriteResponse written = service.uhfWrite(write);
		USPUhfReadResponse got = service.uhfRead(read);

		assertEquals(0, written.getStatus());
		assertEquals(1, written.getAntIndex());
		// The write body is 568 bytes: the 56-byte access block, the two data bytes, then zeros.
		assertRequest(0, 0xe200, 0x2509, 0, ByteBuffer.allocate(568).put(epcAccess(920625).array()).put(bytes(0xca, 0xfe)).array());
		assertEquals(0, got.getStatus());
		assertEquals(2, got.getTagLength());
		assertArrayEquals(bytes(0xca, 0xfe), Arrays.copyOf(got.getTagBuf(), 2));
		assertRequest(1, 0xe200, 0x2507, 0, epcAccess(920625).array());
	}

	@Test
	public void killLockAndLockStatuses() throws Exception
	{
		USPUhfKillRequest kill = new USPUhfKillRequest();
		kill.setFrequency(920625);
		kill.setAntIndex((byte) 1);
		kill.setKillPassword(0x0a0b0c0d);
		kill.setTagIdLength(2);
		kill.setTagIdBuf(EPC);
		USPUhfLockRequest lock = new USPUhfLockRequest();
		lock.setFrequency(920625);
		lock.setAntIndex((byte) 1);
		lock.setEpcLockMask((byte) 1);
		lock.setEpcLockAct((byte) 1);
		lock.setAccessPassword(0x11223344);
		lock.setTagIdLength(2);
		lock.setTagIdBuf(EPC);
		USPUhfLock6BRequest lock6B = new USPUhfLock6BRequest();
		lock6B.setFrequency(920625);
		lock6B.setAddress(0x12);
		lock6B.setTagIdLength(8);
		lock6B.setTagIdBuf(bytes(1, 2, 3, 4, 5, 6, 7, 8));
		USPUhfLockStatusRequest lockStatus = new USPUhfLockStatusRequest();
		lockStatus.setFrequency(920625);
		lockStatus.setAddress(0x13);
		lockStatus.setTagIdLength(8);
		lockStatus.setTagIdBuf(bytes(1, 2, 3, 4, 5, 6, 7, 8));
		USPUhfAlienReadLockRequest alien = new USPUhfAlienReadLockRequest();
		alien.setFrequency(920625);
		alien.setMask((byte) 1);
		alien.setAccessPassword(0x11223344);
		alien.setTagIdLength(4);
		alien.setTagIdBuf(EPC);
		USPUhfImpinjQtRequest qt = new USPUhfImpinjQtRequest();
		qt.setFrequency(920625);
		qt.setIsWrite(true);
		qt.setIsPublic(true);
		qt.setAccessPassword(0x11223344);
		qt.setTagIdLength(2);
		qt.setTagIdBuf(EPC);
		// The kill reply's leading byte is 1, yet the status is 0, so that byte is not the status.
		daemon.answer(0xe200, 0x250b, 0, frame(0xe201, 0x250c, 0, 1, 0, 0, 0, 0, 0, 0, 0));
		// The lock, 6B lock and Alien replies end in 3, 4 and 5, read as big-endian int statuses.
		daemon.answer(0xe200, 0x250d, 0, frame(0xe201, 0x250e, 0, 0, 0, 0, 3));
		daemon.answer(0xe200, 0x251a, 0, frame(0xe201, 0x251b, 0, 0, 0, 0, 4));
		// Four bytes of status 0, then the lock status 1 as a 16-bit field.
		daemon.answer(0xe200, 0x251c, 0, frame(0xe201, 0x251d, 0, 0, 0, 0, 0, 0, 1));
		daemon.answer(0xe200, 0x2515, 0, frame(0xe201, 0x2516, 0, 0, 0, 0, 5));
		daemon.answer(0xe200, 0x2529, 0, frame(0xe201, 0x252a, 0, 0, 0, 0, 0, 1, 0, 1));

		assertEquals(0, service.uhfKill(kill).getStatus());
		assertEquals(3, service.uhfLock(lock).getStatus());
		assertEquals(4, service.uhfLock6B(lock6B).getStatus());
		USPUhfLockStatusResponse status = service.uhfGetLockStatus(lockStatus);
		assertEquals(0, status.getStatus());
		assertEquals(1, status.getLockStatus());
		assertEquals(5, service.uhfAlienReadLock(alien).getStatus());
		USPUhfImpinjQtResponse qtRes = service.uhfImpinjQt(qt);
		assertEquals(true, qtRes.getIsWrite());
		assertEquals(true, qtRes.getIsPublic());

		// Each expected body starts with the frequency int and then its own fields. Where a tag id
		// is sent, its length is a 2-byte field followed by two zero bytes and the id, and the
		// body is zero-padded to its size.
		ByteBuffer head = ByteBuffer.allocate(48).putInt(920625).put(bytes(1, 0, 0, 0)).putInt(0x0a0b0c0d);
		assertRequest(0, 0xe200, 0x250b, 0, head.put(bytes(0, 2, 0, 0)).put(EPC).array());
		head = ByteBuffer.allocate(56).putInt(920625).put(bytes(1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0)).putInt(0x11223344);
		assertRequest(1, 0xe200, 0x250d, 0, head.put(bytes(0, 2, 0, 0)).put(EPC).array());
		// The 6B requests carry no antenna index. The address 0x12 as a short, two zero bytes,
		// length 8 as a short, two more zero bytes and the eight id bytes fill 20 bytes.
		head = ByteBuffer.allocate(20).putInt(920625).put(bytes(0, 0x12, 0, 0, 0, 8, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8));
		assertRequest(2, 0xe200, 0x251a, 0, head.array());
		head = ByteBuffer.allocate(20).putInt(920625).put(bytes(0, 0x13, 0, 0, 0, 8, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8));
		assertRequest(3, 0xe200, 0x251c, 0, head.array());
		head = ByteBuffer.allocate(48).putInt(920625).put(bytes(0, 1, 0, 0)).putInt(0x11223344);
		assertRequest(4, 0xe200, 0x2515, 0, head.put(bytes(0, 4, 0, 0)).put(EPC).array());
		// 52 bytes for QT, with the two set flags among the bytes ahead of the access password.
		head = ByteBuffer.allocate(52).putInt(920625).put(bytes(0, 1, 0, 0, 1, 0, 0, 0)).putInt(0x11223344);
		assertRequest(5, 0xe200, 0x2529, 0, head.put(bytes(0, 2, 0, 0)).put(EPC).array());
	}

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
		// The reply is a 4-byte zero status, readLock 1, the permalock length 2 as a short, then
		// the two bytes.
		daemon.answer(0xe200, 0x2511, 0, frame(0xe201, 0x2512, 0, 0, 0, 0, 0, 1, 0, 2, 0xaa, 0xbb));

		USPUhfPermaLockResponse res = service.uhfPermaLock(req);

		assertEquals(0, res.getStatus());
		assertEquals(1, res.getReadLock());
		assertEquals(2, res.getPermaLockLength());
		assertArrayEquals(bytes(0xaa, 0xbb), Arrays.copyOf(res.getPermaLockBuf(), 2));
		// 568 bytes: the fields and access password, the tag id length and its two bytes, then
		// zeros.
		ByteBuffer body = ByteBuffer.allocate(568).putInt(920625).put(bytes(0, 1, 0, 0, 0, 1, 3, 2, 1, 0, 0, 0));
		body.putInt(0x11223344).putShort((short) 2).putShort((short) 0).put(bytes(0x30, 0x01));
		// The mask bytes sit at offset 56 whatever the tag id length.
		body.position(56).put(bytes(0xff, 0x0f));
		assertRequest(0, 0xe200, 0x2511, 0, body.array());
	}
}
