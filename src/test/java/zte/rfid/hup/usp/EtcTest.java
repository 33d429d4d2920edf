/*
 * Exercises every ETC call through service against replies queued on the test daemon. It then
 * checks the decoded response fields and, byte for byte, each request body in send order.
 * Transaction commands share command 0xf2 and are told apart by sub command, which the reply
 * echoes under command 0xe2. Factory tests all use command 0x29 and differ by a test id inside the
 * body.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

import zte.rfid.hup.usp.etc.USPEtcBst;
import zte.rfid.hup.usp.etc.USPEtcCmdCreateRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdEventReportRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdGetRandRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdGetRandResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdGetRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdGetResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdGetSecureRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdGetSecureResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdSetMmiRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdSetRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdSetResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdSetSecureRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdSetSecureResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdTransChannelRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdTransChannelResponse;
import zte.rfid.hup.usp.etc.USPEtcHardwareVersion;
import zte.rfid.hup.usp.etc.USPEtcInitRequest;
import zte.rfid.hup.usp.etc.USPEtcInitResponse;
import zte.rfid.hup.usp.etc.USPEtcVersion;
import zte.rfid.hup.usp.etc.USPEtcVst;

/**
 * The ETC (DSRC) transaction, module info and factory tests.
 */
public class EtcTest extends USPServiceTestBase
{
	/**
	 * Reused as access credentials, as rand and as expected reply bytes, so one constant stands
	 * for any eight-byte field.
	 */
	private static final byte[] EIGHT = bytes(1, 2, 3, 4, 5, 6, 7, 8);

	@Test
	public void initBstAndFileSetGet() throws Exception
	{
		// All four answers are queued before any call, each keyed by type, command and sub
		// command. So get and set each find their own reply even though both use command 0xf2.
		daemon.answer(0xe100, 0xf0, 0, frame(0xe101, 0xe0, 0, 0, 0x11, 0, 0, 0, 1, 2, 3, 4));
		daemon.answer(0xe100, 0xf1, 0, frame(0xe101, 0xe1, 0, 0, 0, 1, 3, 0xa1, 0xa2, 0xa3, 1, 2, 3, 4, 5, 6, 7));
		daemon.answer(0xe100, 0xf2, 0x21, frame(0xe101, 0xe2, 0x21, 0, 0x08, 1, 0x15, 0x33, 0x44));
		daemon.answer(0xe100, 0xf2, 0x22, frame(0xe101, 0xe2, 0x22, 0, 0, 1, 0x15, 3, 9, 8, 7, 0x44));

		USPEtcInitRequest init = new USPEtcInitRequest();
		init.setDatetime(0x5f000001);
		init.setBstInterval((byte) 1);
		init.setRetryInterval((byte) 2);
		init.setBstSndNum((byte) 3);
		init.setRetrySndNum((byte) 4);
		init.setTxPower((byte) 5);
		init.setPllChannelId((byte) 6);
		init.setVersionFlag((byte) 7);
		init.setBstModeFlag((byte) 8);
		init.setPrWASndNum((byte) 9);
		USPEtcInitResponse inited = service.etcInit(init);
		// Traced: datetime 0x5f000001 becomes 0x5f, 0, 0, 1, then the nine byte fields in setter
		// order (1 to 9), then three zero bytes, making 16.
		assertRequest(0, 0xe100, 0xf0, 0, bytes(0x5f, 0, 0, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 0, 0));
		assertEquals(0, inited.getStatus());
		assertEquals(0x11, inited.getManulId());
		assertEquals(1, inited.getMainVer());
		assertEquals(2, inited.getSubVer());
		assertEquals(3, inited.getMiniVer());
		assertEquals(4, inited.getBuildVer());

		USPEtcBst bst = new USPEtcBst();
		bst.setBeaconId(0x01020304);
		bst.setDatetime(0x05060708);
		bst.setProfileList((byte) 1);
		bst.setAppNum(1);
		bst.setAppLength(2);
		bst.setAppBuf(bytes(0x41, 0x42));
		USPEtcVst vst = service.etcBst(bst);
		// Beacon id and datetime go out as four big-endian bytes each, ahead of the application
		// data 0x41, 0x42.
		assertRequest(1, 0xe100, 0xf1, 0, bytes(1, 2, 3, 4, 5, 6, 7, 8, 0, 1, 2, 0x41, 0x42, 1));
		assertEquals(0, vst.getStatus());
		assertEquals(1, vst.getAppNum());
		assertEquals(3, vst.getAppLength());
		assertArrayEquals(bytes(0xa1, 0xa2, 0xa3), Arrays.copyOf(vst.getAppBuf(), 3));
		assertArrayEquals(bytes(1, 2, 3, 4, 5, 6, 7), vst.getObuConfiguration());

		USPEtcCmdSetRequest set = new USPEtcCmdSetRequest();
		set.setMode((byte) 1);
		set.setDid((byte) 1);
		set.setFid((byte) 0x15);
		set.setOffset(0x0102);
		set.setLength(3);
		set.setFile(bytes(9, 8, 7));
		USPEtcCmdSetResponse setRes = service.etcSet(set);
		// Mode, did and fid are single bytes, offset 0x0102 takes two bytes (1, 2), and length
		// takes one (3). The file bytes 9, 8, 7 follow.
		assertRequest(2, 0xe100, 0xf2, 0x21, bytes(0, 1, 1, 0x15, 1, 2, 3, 9, 8, 7));
		assertEquals(0, setRes.getStatus());
		assertEquals(0x15, setRes.getFid());
		assertEquals(0x33, setRes.getIid());
		assertEquals(0x44, setRes.getObuStatus());

		USPEtcCmdGetRequest get = new USPEtcCmdGetRequest();
		get.setIndicator((byte) 0x04);
		get.setMode((byte) 1);
		get.setDid((byte) 1);
		get.setIid((byte) 0x22);
		get.setFid((byte) 0x15);
		get.setOffset(2);
		get.setLength(3);
		USPEtcCmdGetResponse got = service.etcGet(get);
		// Here offset and length are one byte each (2 and 3), unlike the two-byte offset of the
		// set request.
		assertRequest(3, 0xe100, 0xf2, 0x22, bytes(4, 1, 1, 0x22, 0x15, 2, 3));
		assertEquals(0, got.getStatus());
		assertEquals(3, got.getLength());
		// Only the first three bytes are compared, because the file buffer can be longer than the
		// length the reply reports.
		assertArrayEquals(bytes(9, 8, 7), Arrays.copyOf(got.getFile(), 3));
		assertEquals(0x44, got.getObuStatus());
	}

	@Test
	public void secureRandChannelMmiAndCreate() throws Exception
	{
		daemon.answer(0xe100, 0xf2, 0x10, frame(0xe101, 0xe2, 0x10, 0, 0x08, 1, 0x16, 2, 0xaa, 0xbb, 1, 2, 3, 4, 5, 6, 7, 8, 0));
		daemon.answer(0xe100, 0xf2, 0x11, frame(0xe101, 0xe2, 0x11, 0, 0x04, 1, 9, 0x10));
		daemon.answer(0xe100, 0xf2, 0x12, frame(0xe101, 0xe2, 0x12, 0, 0x08, 1, 1, 2, 3, 4, 5, 6, 7, 8, 0));
		daemon.answer(0xe100, 0xf2, 0x13, frame(0xe101, 0xe2, 0x13, 0, 0x08, 1, 1, 1, 0x90, 0x00, 0));
		daemon.answer(0xe100, 0xf2, 0x14, frame(0xe101, 0xe2, 0x14, 0, 0, 1, 3, 0));
		daemon.answer(0xe100, 0xf2, 0x20, frame(0xe101, 0xe2, 0x20, 0, 0, 1, 0, 5));

		USPEtcCmdGetSecureRequest getSecure = new USPEtcCmdGetSecureRequest();
		getSecure.setIndicator((byte) 0x0c);
		getSecure.setMode((byte) 1);
		getSecure.setDid((byte) 1);
		getSecure.setAccessCredentials(EIGHT);
		getSecure.setKeyIdForEncryptOp((byte) 5);
		getSecure.setFid((byte) 0x16);
		getSecure.setOffset(0x10);
		getSecure.setLength(4);
		getSecure.setRand(EIGHT);
		getSecure.setKeyIdForAuthen((byte) 1);
		getSecure.setKeyIdForEncrypt((byte) 2);
		USPEtcCmdGetSecureResponse secure = service.etcGetSecure(getSecure);
		// Traced: indicator, mode and did, then eight credential bytes, key id 5, fid 0x16, and
		// offset 0x10 as two bytes (0, 0x10). Length 4, eight rand bytes and key ids 1 and 2
		// follow, 26 bytes in all.
		assertRequest(0, 0xe100, 0xf2, 0x10, bytes(0x0c, 1, 1, 1, 2, 3, 4, 5, 6, 7, 8, 5, 0x16, 0, 0x10, 4,
				1, 2, 3, 4, 5, 6, 7, 8, 1, 2));
		assertEquals(0, secure.getStatus());
		assertEquals(0x16, secure.getFid());
		assertArrayEquals(bytes(0xaa, 0xbb), Arrays.copyOf(secure.getFile(), 2));
		assertArrayEquals(EIGHT, secure.getAuthenticator());

		USPEtcCmdSetSecureRequest setSecure = new USPEtcCmdSetSecureRequest();
		setSecure.setIndicator((byte) 0x02);
		setSecure.setDid((byte) 1);
		setSecure.setOptionIndicator((byte) 3);
		setSecure.setIid((byte) 9);
		USPEtcCmdSetSecureResponse setSecured = service.etcSetSecure(setSecure);
		// The byte after the indicator is 0 though no setter was called for it; did 1, option 3
		// and iid 9 follow. Get-rand, trans-channel and MMI bodies show the same 0 in that place.
		assertRequest(1, 0xe100, 0xf2, 0x11, bytes(2, 0, 1, 3, 9));
		assertEquals(9, setSecured.getIid());
		assertEquals(0x10, setSecured.getObuStatus());

		USPEtcCmdGetRandRequest getRand = new USPEtcCmdGetRandRequest();
		getRand.setIndicator((byte) 0x04);
		getRand.setDid((byte) 1);
		getRand.setRand((byte) 0x5a);
		USPEtcCmdGetRandResponse rand = service.etcGetRand(getRand);
		assertRequest(2, 0xe100, 0xf2, 0x12, bytes(4, 0, 1, 0x5a));
		assertArrayEquals(EIGHT, rand.getRand());

		USPEtcCmdTransChannelRequest channel = new USPEtcCmdTransChannelRequest();
		channel.setIndicator((byte) 0x04);
		channel.setDid((byte) 1);
		channel.setChannelId((byte) 1);
		channel.setApduNum(1);
		channel.setApduLength(3);
		channel.setApduBuf(bytes(0x00, 0xb0, 0x81));
		USPEtcCmdTransChannelResponse channelled = service.etcTransChannel(channel);
		// The body holds channel id 1 and APDU count 1 before the three APDU bytes; no byte
		// carries the APDU length 3.
		assertRequest(3, 0xe100, 0xf2, 0x13, bytes(4, 0, 1, 1, 1, 0x00, 0xb0, 0x81));
		assertEquals(1, channelled.getApduNum());
		assertEquals(2, channelled.getApduLength());
		// The reply's APDU data 0x90, 0x00 gives count 1 and length 2.
		assertArrayEquals(bytes(0x90, 0x00), Arrays.copyOf(channelled.getApduBuf(), 2));

		USPEtcCmdSetMmiRequest mmi = new USPEtcCmdSetMmiRequest();
		mmi.setIndicator((byte) 0x04);
		mmi.setDid((byte) 1);
		mmi.setPara((byte) 2);
		assertEquals(3, service.etcSetMmi(mmi).getIid());
		assertRequest(4, 0xe100, 0xf2, 0x14, bytes(4, 0, 1, 2));

		USPEtcCmdCreateRequest create = new USPEtcCmdCreateRequest();
		create.setDid((byte) 1);
		create.setFileNum(1);
		create.setFileBuf(bytes(1, 2, 3, 4, 5));
		assertEquals(5, service.etcCreate(create).getObuStatus());
		// Create starts with a 0 byte, then did 1 and file count 1, followed by the five file
		// bytes.
		assertRequest(5, 0xe100, 0xf2, 0x20, bytes(0, 1, 1, 1, 2, 3, 4, 5));
	}

	@Test
	public void eventReportIsSentAndNothingIsRead() throws Exception
	{
		USPEtcCmdEventReportRequest report = new USPEtcCmdEventReportRequest();
		report.setIndicator((byte) 0x02);
		report.setDid((byte) 1);
		report.setEventType((byte) 0x0a);
		report.setIid((byte) 3);

		// No answer is queued, yet the call returns status 0 at once, so the request may reach the
		// daemon only afterwards. await polls for up to 5000 ms before the body is checked.
		assertEquals(0, service.etcEventReport(report).getStatus());
		assertTrue(daemon.await(() -> daemon.requests().size() == 1, 5000));
		assertRequest(0, 0xe100, 0xf2, 0x31, bytes(2, 0, 1, 0x0a, 3));
	}

	@Test
	public void versionAndHardwareVersion() throws Exception
	{
		daemon.answer(0xe100, 0x25, 0, frame(0xe101, 0x26, 0, 0, 0, 1, 2, 3, 4));
		daemon.answer(0xe100, 0x31, 0, frame(0xe101, 0x32, 0, 0, 0, 5, 6, 7, 8));

		USPEtcVersion version = service.etcGetVersion();
		assertEquals(1, version.getMainVer());
		assertEquals(2, version.getSubVer());
		assertEquals(3, version.getMiniVer());
		assertEquals(4, version.getBuildVer());
		USPEtcHardwareVersion hardware = service.etcGetHardwareVersion();
		assertEquals(5, hardware.getHardwareVer());
		assertEquals(6, hardware.getBomType());
		// Version requests carry three zero bytes, where the common commands in CommonTest send
		// four.
		assertRequest(0, 0xe100, 0x25, 0, new byte[3]);
		assertRequest(1, 0xe100, 0x31, 0, new byte[3]);
	}

	/**
	 * Builds one diagnostic reply with errorCode at body index 9, the test id at index 11, and
	 * data3 as the last byte at index 15.
	 */
	private void answerDmp(int testId, int errorCode, int data3)
	{
		daemon.answer(0xe100, 0x29, 0, frame(0xe101, 0x30, 0, 0, 0, 0, 0, 0, 0, 0, errorCode, 0, testId, 0, 0, 0, data3));
	}

	@Test
	public void factoryTests() throws Exception
	{
		// Replies are queued in the same order as the calls below, since all share type, command
		// and sub command and are taken one per call.
		int[] ids = {0x50, 0x03, 0x69, 0x51, 0x52, 0x54, 0x55, 0x5b, 0x56};
		for (int id : ids)
			answerDmp(id, 0, 0);

		assertEquals(0, service.etcEEPROMTest());
		assertEquals(0, service.etcEPLDTest());
		assertEquals(0, service.etcWatchDogTest());
		assertEquals(0, service.etcSetFreqTest(7));
		assertEquals(0, service.etcSendMonoSignalTest(1));
		assertEquals(0, service.etcSetDACTest(2, 0x0123));
		assertEquals(0, service.etcSetDATTTest(3, 4, 1));
		assertEquals(0, service.etcSetPowerTest(20));
		assertEquals(0, service.etcRefreshPower(2));
		// Each row lists first parameter, second parameter, 16-bit third parameter and test id,
		// all after the fixed 0, 5. For example, etcSetDACTest(2, 0x0123) gives the bytes 0, 5, 2,
		// 0, 0x01, 0x23, 0x54.
		int[][] bodies = {{0, 0, 0, 0x50}, {0, 0, 0, 0x03}, {0, 0, 0, 0x69}, {0, 7, 0, 0x51}, {0, 0, 1, 0x52},
				{2, 0, 0x0123, 0x54}, {3, 4, 1, 0x55}, {0, 0, 20, 0x5b}, {2, 0, 0, 0x56}};
		for (int i = 0; i < bodies.length; i++)
		{
			int[] b = bodies[i];
			assertRequest(i, 0xe100, 0x29, 0, bytes(0, 5, b[0], b[1], b[2] >> 8, b[2], b[3]));
		}

		answerDmp(0x51, 0, 0);
		// A reply naming test 0x51 answers the EEPROM request (id 0x50), and the call returns
		// -3999 instead of 0.
		assertEquals(-3999, service.etcEEPROMTest());
		answerDmp(0x65, 0, 42);
		// Reverse sensitivity goes out as test id 0x64 with delay 100 in the 16-bit slot. It is
		// answered by a reply naming 0x65, whose last byte 42 becomes the result.
		assertEquals(42, service.etcReverseSensitiveTest(100));
		assertRequest(10, 0xe100, 0x29, 0, bytes(0, 5, 0, 0, 0, 100, 0x64));
	}
}
