/*
 * Exposes the reader's hardware operations to other processes. A client's parcelled request or int
 * argument enters through the generated USPService.Stub and goes to the USPServiceAction method of
 * the same name. That method's response object or int code is what the client receives. The single
 * action reference is the only shared state, and no method here depends on an earlier call. The
 * tests in this document call the same method names on their service object, so the codes they
 * check, such as -998 and -999, come from the action and cross this class unaltered.
 */
package zte.rfid.hup.usp;

import android.os.RemoteException;

import zte.rfid.hup.usp.common.USPCommonIPNetRequest;
import zte.rfid.hup.usp.common.USPCommonIPNetResponse;
import zte.rfid.hup.usp.common.USPCommonPDAB0Version;
import zte.rfid.hup.usp.common.USPCommonReadDevSerialID;
import zte.rfid.hup.usp.common.USPCommonReadDevType;
import zte.rfid.hup.usp.etc.USPEtcBst;
import zte.rfid.hup.usp.etc.USPEtcCmdCreateRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdCreateResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdEventReportRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdEventReportResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdGetRandRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdGetRandResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdGetRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdGetResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdGetSecureRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdGetSecureResponse;
import zte.rfid.hup.usp.etc.USPEtcCmdSetMmiRequest;
import zte.rfid.hup.usp.etc.USPEtcCmdSetMmiResponse;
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
import zte.rfid.hup.usp.hf.USPHfCpuCardCmdRequest;
import zte.rfid.hup.usp.hf.USPHfCpuCardCmdResponse;
import zte.rfid.hup.usp.hf.USPHfCpuCardId;
import zte.rfid.hup.usp.hf.USPHfVersion;
import zte.rfid.hup.usp.psam.USPPsamCmdRequest;
import zte.rfid.hup.usp.psam.USPPsamCmdResponse;
import zte.rfid.hup.usp.psam.USPPsamResetResponse;
import zte.rfid.hup.usp.psam.USPPsamVersion;
import zte.rfid.hup.usp.scan.USPScanerGetDataResponse;
import zte.rfid.hup.usp.uhf.USPUhfAlienReadLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfAlienReadLockResponse;
import zte.rfid.hup.usp.uhf.USPUhfConfig;
import zte.rfid.hup.usp.uhf.USPUhfHardwareVersion;
import zte.rfid.hup.usp.uhf.USPUhfImpinjQtRequest;
import zte.rfid.hup.usp.uhf.USPUhfImpinjQtResponse;
import zte.rfid.hup.usp.uhf.USPUhfInventoryRequest;
import zte.rfid.hup.usp.uhf.USPUhfInventoryResponse;
import zte.rfid.hup.usp.uhf.USPUhfKillRequest;
import zte.rfid.hup.usp.uhf.USPUhfKillResponse;
import zte.rfid.hup.usp.uhf.USPUhfLock6BRequest;
import zte.rfid.hup.usp.uhf.USPUhfLock6BResponse;
import zte.rfid.hup.usp.uhf.USPUhfLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfLockResponse;
import zte.rfid.hup.usp.uhf.USPUhfLockStatusRequest;
import zte.rfid.hup.usp.uhf.USPUhfLockStatusResponse;
import zte.rfid.hup.usp.uhf.USPUhfPerformance;
import zte.rfid.hup.usp.uhf.USPUhfPermaLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfPermaLockResponse;
import zte.rfid.hup.usp.uhf.USPUhfQValueSequence;
import zte.rfid.hup.usp.uhf.USPUhfReadRequest;
import zte.rfid.hup.usp.uhf.USPUhfReadResponse;
import zte.rfid.hup.usp.uhf.USPUhfRflcAllFreq;
import zte.rfid.hup.usp.uhf.USPUhfSendVoltageRequest;
import zte.rfid.hup.usp.uhf.USPUhfSerialNumber;
import zte.rfid.hup.usp.uhf.USPUhfSingleSendRequest;
import zte.rfid.hup.usp.uhf.USPUhfVersion;
import zte.rfid.hup.usp.uhf.USPUhfWriteRequest;
import zte.rfid.hup.usp.uhf.USPUhfWriteResponse;
import zte.rfid.hup.usp.vat.BarCodeResponse;

/**
 * AIDL stub that forwards each remote call to the USPServiceAction given at construction, with the
 * same arguments, and returns its result unchanged. It keeps no other state and does no checking,
 * locking or conversion. Argument ranges, null requests and result codes are all left to
 * USPServiceAction. Calls arrive on binder threads and may overlap.
 */
public class USPServiceBinder extends USPService.Stub
{
	/**
	 * Assigned only in the constructor. A null action makes every call below throw
	 * NullPointerException.
	 */
	private USPServiceAction bindUSPServiceAction;
	/**
	 * Every binder thread uses this one action instance and no lock is taken here, so any
	 * serialising of device access must happen inside the action.
	 */
	public USPServiceBinder(USPServiceAction uspService)
	{
		bindUSPServiceAction = uspService;
	}
	/**
	 * devNo reaches the action as given, and no range is enforced here.
	 */
	public USPPsamResetResponse psamReset(int devNo) throws RemoteException
	{
		// CommErrorPathTest expects psamReset(1) to return status 2 and ack length 0 when the
		// device reports a nonzero status, even though that reply holds further bytes.
		return bindUSPServiceAction.psamReset(devNo);
	}
	/**
	 * The action builds the VST from the device reply. In EtcTest a one-application BST yields a
	 * VST with app length 3 and a seven-byte OBU configuration.
	 */
	public USPEtcVst etcBst(USPEtcBst bst) throws RemoteException
	{
		return bindUSPServiceAction.etcBst(bst);
	}
	/**
	 * EtcTest sees create go out as command 0xf2 with sub command 0x20, and reads the OBU status
	 * from the reply.
	 */
	public USPEtcCmdCreateResponse etcCreate(USPEtcCmdCreateRequest createReq)
			throws RemoteException
	{
		return bindUSPServiceAction.etcCreate(createReq);
	}
	/**
	 * EtcTest expects status 0 from this call with no reply queued, and then waits separately for
	 * the request (sub command 0x31) to reach the daemon. So the call returns without waiting for
	 * a device answer.
	 */
	public USPEtcCmdEventReportResponse etcEventReport(
			USPEtcCmdEventReportRequest eventReportReq) throws RemoteException
	{
		return bindUSPServiceAction.etcEventReport(eventReportReq);
	}
	/**
	 * Get and set both travel under command 0xf2, with sub commands 0x22 and 0x21. The reply
	 * echoes the sub command and carries the file bytes and OBU status.
	 */
	public USPEtcCmdGetResponse etcGet(USPEtcCmdGetRequest getReq)
			throws RemoteException
	{
		return bindUSPServiceAction.etcGet(getReq);
	}
	/**
	 * In EtcTest the single rand byte 0x5a is the last byte sent, and the response's rand holds
	 * the eight bytes the device returned.
	 */
	public USPEtcCmdGetRandResponse etcGetRand(USPEtcCmdGetRandRequest randReq)
			throws RemoteException
	{
		return bindUSPServiceAction.etcGetRand(randReq);
	}
	/**
	 * The outgoing request carries two eight-byte fields, access credentials and rand. EtcTest
	 * checks that the response's authenticator equals the eight bytes the device sent.
	 */
	public USPEtcCmdGetSecureResponse etcGetSecure(
			USPEtcCmdGetSecureRequest getSecReq) throws RemoteException
	{
		return bindUSPServiceAction.etcGetSecure(getSecReq);
	}
	/**
	 * EtcTest expects the response to carry the manufacturer id and four version numbers from the
	 * reply, with status 0 on success.
	 */
	public USPEtcInitResponse etcInit(USPEtcInitRequest init)
			throws RemoteException
	{
		return bindUSPServiceAction.etcInit(init);
	}
	/**
	 * Returns fid, iid and OBU status from the reply; on this call file data only goes outward.
	 */
	public USPEtcCmdSetResponse etcSet(USPEtcCmdSetRequest setReq)
			throws RemoteException
	{
		return bindUSPServiceAction.etcSet(setReq);
	}
	public USPEtcCmdSetMmiResponse etcSetMmi(USPEtcCmdSetMmiRequest setMmiReq)
			throws RemoteException
	{
		return bindUSPServiceAction.etcSetMmi(setMmiReq);
	}
	public USPEtcCmdSetSecureResponse etcSetSecure(
			USPEtcCmdSetSecureRequest setSecReq) throws RemoteException
	{
		return bindUSPServiceAction.etcSetSecure(setSecReq);
	}
	/**
	 * APDU bytes are sent as given, after the channel id and APDU count. The response reports the
	 * count and length of the returned APDUs, which are 1 and 2 for the reply 0x90, 0x00.
	 */
	public USPEtcCmdTransChannelResponse etcTransChannel(
			USPEtcCmdTransChannelRequest transChannelReq)
			throws RemoteException
	{
		return bindUSPServiceAction.etcTransChannel(transChannelReq);
	}
	/**
	 * Neither version call takes input. EtcTest sends them as ETC commands 0x25 and 0x31, each
	 * with a three-byte zero body.
	 */
	public USPEtcVersion etcGetVersion() throws RemoteException
	{
		return bindUSPServiceAction.etcGetVersion();
	}
	public USPEtcHardwareVersion etcGetHardwareVersion() throws RemoteException
	{
		return bindUSPServiceAction.etcGetHardwareVersion();
	}
	/**
	 * Request and response cross as whole objects, and no field of the request is checked or
	 * altered here.
	 */
	public USPPsamCmdResponse psamCommand(USPPsamCmdRequest psamCommandReq)
			throws RemoteException
	{
		return bindUSPServiceAction.psamCommand(psamCommandReq);
	}
	/**
	 * CommErrorPathTest closes the daemon and unbinds, then expects this call's status to be -999,
	 * the code it sees when there is nothing to connect to.
	 */
	public USPPsamVersion psamGetVersion() throws RemoteException
	{
		return bindUSPServiceAction.psamGetVersion();
	}
	/**
	 * Tag operations return the action's response object even on failure. This class never turns a
	 * failed status into an exception or the other way round.
	 */
	public USPUhfAlienReadLockResponse uhfAlienReadLock(
			USPUhfAlienReadLockRequest alienReadLockReq) throws RemoteException
	{
		return bindUSPServiceAction.uhfAlienReadLock(alienReadLockReq);
	}
	/**
	 * timeout is passed through without any bounds check.
	 */
	public int uhfDormancy(int timeout) throws RemoteException
	{
		return bindUSPServiceAction.uhfDormancy(timeout);
	}
	/**
	 * uhfGetConfig and uhfSetConfig share the USPUhfConfig type, so a config read here can be
	 * handed back to uhfSetConfig without conversion.
	 */
	public USPUhfConfig uhfGetConfig() throws RemoteException
	{
		return bindUSPServiceAction.uhfGetConfig();
	}
	public USPUhfLockStatusResponse uhfGetLockStatus(
			USPUhfLockStatusRequest lockStatusReq) throws RemoteException
	{
		return bindUSPServiceAction.uhfGetLockStatus(lockStatusReq);
	}
	public USPUhfPerformance uhfGetPerformance() throws RemoteException
	{
		return bindUSPServiceAction.uhfGetPerformance();
	}
	/**
	 * Pairs with uhfSetSerialNumber, which takes the same type and returns only an int code.
	 */
	public USPUhfSerialNumber uhfGetSerialNumber() throws RemoteException
	{
		return bindUSPServiceAction.uhfGetSerialNumber();
	}
	public USPUhfVersion uhfGetVersion() throws RemoteException
	{
		return bindUSPServiceAction.uhfGetVersion();
	}
	public USPUhfHardwareVersion uhfGetHardwareVersion()
			throws RemoteException
	{
		return bindUSPServiceAction.uhfGetHardwareVersion();
	}
	public USPUhfRflcAllFreq uhfRflcAllFreq() throws RemoteException
	{
		return bindUSPServiceAction.uhfRflcAllFreq();
	}
	public USPUhfInventoryResponse uhfInventory(USPUhfInventoryRequest inventReq)
			throws RemoteException
	{
		return bindUSPServiceAction.uhfInventory(inventReq);
	}
	public USPUhfKillResponse uhfKill(USPUhfKillRequest killReq) throws RemoteException
	{
		return bindUSPServiceAction.uhfKill(killReq);
	}
	public USPUhfLockResponse uhfLock(USPUhfLockRequest lockReq) throws RemoteException
	{
		return bindUSPServiceAction.uhfLock(lockReq);
	}
	public USPUhfLock6BResponse uhfLock6B(USPUhfLock6BRequest lockReq)
			throws RemoteException
	{
		return bindUSPServiceAction.uhfLock6B(lockReq);
	}
	public int uhfMML(int option) throws RemoteException
	{
		return bindUSPServiceAction.uhfMML(option);
	}
	public USPUhfPermaLockResponse uhfPermaLock(USPUhfPermaLockRequest permaLockReq) throws RemoteException
	{
		return bindUSPServiceAction.uhfPermaLock(permaLockReq);
	}
	public USPUhfQValueSequence uhfQValueSequence() throws RemoteException
	{
		return bindUSPServiceAction.uhfQValueSequence();
	}
	public USPUhfReadResponse uhfRead(USPUhfReadRequest readReq) throws RemoteException
	{
		return bindUSPServiceAction.uhfRead(readReq);
	}
	/**
	 * The int result code from the action is passed back unchanged; this class gives it no
	 * meaning.
	 */
	public int uhfSetConfig(USPUhfConfig uhfConfig) throws RemoteException
	{
		return bindUSPServiceAction.uhfSetConfig(uhfConfig);
	}
	public int uhfSetSerialNumber(USPUhfSerialNumber serialNumber)
			throws RemoteException
	{
		return bindUSPServiceAction.uhfSetSerialNumber(serialNumber);
	}
	public USPUhfWriteResponse uhfWrite(USPUhfWriteRequest writeReq)
			throws RemoteException
	{
		return bindUSPServiceAction.uhfWrite(writeReq);
	}
	public USPUhfImpinjQtResponse uhfImpinjQt(USPUhfImpinjQtRequest qtReq)
			throws RemoteException
	{
		return bindUSPServiceAction.uhfImpinjQt(qtReq);
	}
	public int uhfClosePower()throws RemoteException
	{
		return bindUSPServiceAction.uhfClosePower();
	}
	public USPHfCpuCardCmdResponse hfCpuCardCommand(USPHfCpuCardCmdRequest cpuCardCmdReq) throws RemoteException 
	{
		return bindUSPServiceAction.hfCpuCardCommand(cpuCardCmdReq);
	}
	/**
	 * No order among find, reset and command is enforced here, so a client may send a command
	 * without a prior find or reset.
	 */
	public USPHfCpuCardId hfCpuCardFind() throws RemoteException {
		return bindUSPServiceAction.hfCpuCardFind();
	}
	public int hfCpuCardReset() throws RemoteException {
		return bindUSPServiceAction.hfCpuCardReset();
	}
	public USPHfVersion hfGetVersion() throws RemoteException {
		return bindUSPServiceAction.hfGetVersion();
	}
	/**
	 * freq is forwarded unchecked; only the action decides which values are valid.
	 */
	public int etcRefreshPower(int freq) throws RemoteException
	{
		// EtcTest sends freq 2 as the first parameter byte of factory test 0x56 and gets 0 back.
		return bindUSPServiceAction.etcRefreshPower(freq);
	}
	/**
	 * CommonTest expects the nine characters SN1234567 as the device id, taken from the reply
	 * after four zero bytes.
	 */
	public USPCommonReadDevSerialID commonReadDevSerialID()
				throws RemoteException
    {
		return bindUSPServiceAction.commonReadDevSerialID();
	}
	/**
	 * CommonTest sends this request with an empty body and expects type 6.
	 */
	public USPCommonReadDevType commonReadDevType()
				throws RemoteException
	{
		return bindUSPServiceAction.commonReadDevType();
	}
	/**
	 * Each module's power switch is forwarded on its own. No power state is tracked here, so
	 * repeated or out-of-order on/off calls reach the action exactly as they are made.
	 */
	public int hfPowerOn()
				throws RemoteException
	{
		// CommonTest gets 1 from hfPowerOn and 0x0102 from hfPowerOff, so the int is a value read
		// from the reply, not only a fixed success code.
		return bindUSPServiceAction.hfPowerOn();
	}
	public int hfPowerOff()
				throws RemoteException
	{
		return bindUSPServiceAction.hfPowerOff();
	}
	/**
	 * CommErrorPathTest uses this call for the link cases. It expects -998 when the link closes
	 * mid-exchange or no reply arrives within about a second. A reply of another command is
	 * skipped, and the next call after a closed link reconnects and returns the reply's value.
	 */
	public int uhfPowerOn()
				throws RemoteException
	{
		return bindUSPServiceAction.uhfPowerOn();
	}
	public int uhfPowerOff()
				throws RemoteException
	{
		return bindUSPServiceAction.uhfPowerOff();
	}
	public int etcPowerOn()
		throws RemoteException
	{
		return bindUSPServiceAction.etcPowerOn();
	}
	public int etcPowerOff()
		throws RemoteException
	{
		return bindUSPServiceAction.etcPowerOff();
	}
	public int scanerPowerOn()
			throws RemoteException
	{
	    return bindUSPServiceAction.scanerPowerOn();
	}
	public int scanerPowerOff()
			throws RemoteException
	{
	    return bindUSPServiceAction.scanerPowerOff();
	}
	/**
	 * A response object comes back even on failure; CommonTest expects its status to be -998 when
	 * the link closes.
	 */
	public USPScanerGetDataResponse scanerGetData()
			throws RemoteException
	{
	    return bindUSPServiceAction.scanerGetData();
	}
	public int netPowerOn()
			throws RemoteException
	{
	    return bindUSPServiceAction.netPowerOn();
	}
	public int netPowerOff()
			throws RemoteException
	{
	    return bindUSPServiceAction.netPowerOff();
	}
	public int g3PowerOn()
			throws RemoteException
	{
	    return bindUSPServiceAction.g3PowerOn();
	}
	public int g3PowerOff()
		throws RemoteException
	{
	    return bindUSPServiceAction.g3PowerOff();
	}
	/**
	 * The network request is forwarded as received; checking its fields is left to the action.
	 */
	public int netSet(USPCommonIPNetRequest net)
			throws RemoteException
	{
	    // CommonTest expects -1 when the device answers with the single byte 0xff. It also expects
	    // the 24-byte address buffer to be the whole request body.
	    return bindUSPServiceAction.netSet(net);
	}
	/**
	 * CommonTest reads back exactly the 24 address bytes that the earlier netSet sent.
	 */
	public USPCommonIPNetResponse netGet()
			throws RemoteException
	{
	    return bindUSPServiceAction.netGet();
	}
	/**
	 * CommonTest expects the version bytes 1, 0, 2, 9 exactly as the device sent them.
	 */
	public USPCommonPDAB0Version commonReadPDAB0Version()
			throws RemoteException
	{
	    return bindUSPServiceAction.commonReadPDAB0Version();
	}
	/**
	 * BarCodeTest expects SUCCESS with the decoded bytes, UNKNOW when a decode goes unreported,
	 * and TIMEOUT when nothing is presented. A later call does not repeat an earlier code.
	 */
	public BarCodeResponse getBarCode()
			throws RemoteException
	{
	    return bindUSPServiceAction.getBarCode();
	}
	
	/**
	 * The test entry points below are forwarded like any other call; nothing here limits who may
	 * call them or when.
	 */
	public int etcEEPROMTest()
			throws RemoteException
    {
	    // EtcTest expects 0 on success and -3999 when the reply names a different test id (0x51
	    // for this test's 0x50).
	    return bindUSPServiceAction.etcEEPROMTest();
	}
	public int etcEPLDTest()
			throws RemoteException
	{
	    return bindUSPServiceAction.etcEPLDTest();
	}
	public int etcWatchDogTest()
			throws RemoteException
	{
	    return bindUSPServiceAction.etcWatchDogTest();
	}
	/**
	 * mode reaches the action as given, with no range check here.
	 */
	public int etcSendMonoSignalTest(int mode)
			throws RemoteException
	{
	    // EtcTest sends mode 1 in the 16-bit third parameter slot of the test body.
	    return bindUSPServiceAction.etcSendMonoSignalTest(mode);
	}
	/**
	 * index and value are both int; keep them in this order, because a swap would not be caught at
	 * compile time.
	 */
	public int etcSetDACTest(int index, int value)
			throws RemoteException
	{
	    // EtcTest traces (2, 0x0123): the index is the first parameter byte and the value goes out
	    // as 0x01, 0x23.
	    return bindUSPServiceAction.etcSetDACTest(index, value);
	}
	/**
	 * The arguments must keep the order frequency, value, writeEeprom. All three are int, so a
	 * swap here would still compile and send wrong values.
	 */
	public int etcSetDATTTest(int frequency, int value, int writeEeprom)
			throws RemoteException
	{
	    // EtcTest traces (3, 4, 1) as the bytes 3, 4, 0, 1, so writeEeprom takes two bytes.
	    return bindUSPServiceAction.etcSetDATTTest(frequency,value,writeEeprom);
	}
	/**
	 * EtcTest sends power 20 as the two bytes 0, 20.
	 */
	public int etcSetPowerTest(int power)
			throws RemoteException
	{
	    return bindUSPServiceAction.etcSetPowerTest(power);
	}
	/**
	 * This is the one ETC factory test in EtcTest whose result is data. The reply's last byte, 42,
	 * is returned, and delayms 100 goes out as 0, 100.
	 */
	public int etcReverseSensitiveTest(int delayms)
			throws RemoteException
	{
	    return bindUSPServiceAction.etcReverseSensitiveTest(delayms);
	}
	public int etcSetFreqTest(int channel)
			throws RemoteException
	{
	    return bindUSPServiceAction.etcSetFreqTest(channel);
	}
	public int uhfEEPROMTest()
			throws RemoteException
	{
	    return bindUSPServiceAction.uhfEEPROMTest();
	}
	public int uhfSingleSendTest(USPUhfSingleSendRequest reg) 
	   		throws RemoteException
	{
	    return bindUSPServiceAction.uhfSingleSendTest(reg);
	}
	public int uhfSendVoltageTest(USPUhfSendVoltageRequest volt) 
	   		throws RemoteException
	{
	    return bindUSPServiceAction.uhfSendVoltageTest(volt);
	}
}
