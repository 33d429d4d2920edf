/*
 * Forwards device requests from bound Android clients to a reader over one shared link and turns
 * the replies into typed result objects. Each action method follows the same pattern. It fills the
 * shared request message with a family id, a type, a subtype and a body, and primes the shared
 * response message with the id, type and subtype it expects back. It then calls comm.interAction
 * and wraps the reply body in a result class. The response id is the request id plus one in every
 * family (0xe000, 0xe100, 0xe200, 0xE300, 0xe400 and 0xe500). The link is opened in onBind and
 * closed in onUnbind, and debug and info log files are opened in onCreate and closed in onDestroy.
 */
package zte.rfid.hup.usp;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.zalvidor.adc.decoder.Decoder;
import com.zalvidor.adc.decoder.USPDecoderStatus;

import zte.rfid.hup.usp.comm.USPServiceComm;
import zte.rfid.hup.usp.comm.USPServiceCommMsg;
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
import zte.rfid.hup.usp.etc.USPEtcDmpRequest;
import zte.rfid.hup.usp.etc.USPEtcDmpResponse;
import zte.rfid.hup.usp.etc.USPEtcHardwareVersion;
import zte.rfid.hup.usp.etc.USPEtcInitRequest;
import zte.rfid.hup.usp.etc.USPEtcInitResponse;
import zte.rfid.hup.usp.etc.USPEtcVersion;
import zte.rfid.hup.usp.etc.USPEtcVst;
import zte.rfid.hup.usp.hf.USPHfCpuCardCmdRequest;
import zte.rfid.hup.usp.hf.USPHfCpuCardCmdResponse;
import zte.rfid.hup.usp.hf.USPHfCpuCardId;
import zte.rfid.hup.usp.hf.USPHfVersion;
import zte.rfid.hup.usp.print.USPServiceDebug;
import zte.rfid.hup.usp.print.USPServiceDebugFile;
import zte.rfid.hup.usp.print.USPServiceInfoFile;
import zte.rfid.hup.usp.psam.USPPsamCmdRequest;
import zte.rfid.hup.usp.psam.USPPsamCmdResponse;
import zte.rfid.hup.usp.psam.USPPsamResetResponse;
import zte.rfid.hup.usp.psam.USPPsamVersion;
import zte.rfid.hup.usp.scan.USPScanerGetDataResponse;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;
import zte.rfid.hup.usp.uhf.USPUhfAlienReadLockRequest;
import zte.rfid.hup.usp.uhf.USPUhfAlienReadLockResponse;
import zte.rfid.hup.usp.uhf.USPUhfConfig;
import zte.rfid.hup.usp.uhf.USPUhfEEpromTestResponse;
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
 * Bound service. Every action method except getBarCode is synchronized on this instance, because
 * they all reuse the same two message objects and the same link, and only one exchange at a time
 * may write into them.
 */
public class USPServiceAction extends Service
{
	/**
	 * Created once in the constructor and handed out unchanged by each onBind call; its wrapper
	 * keeps a reference to this service so clients can call the action methods.
	 */
	private IBinder binder = null;
	/**
	 * Stays null until onBind runs. Any action method called before the first bind, or after
	 * onUnbind has closed the link, works on a link that is missing or closed.
	 */
	private USPServiceComm comm = null;
	
	/**
	 * Reused by every action. Each method overwrites id, type, subtype and body before sending, so
	 * no field set by one action may be relied on in the next.
	 */
	private USPServiceCommMsg msgRequest = new USPServiceCommMsg();
	/**
	 * Reused as the expected-reply template and as the receive buffer. Methods set its id, type
	 * and subtype, and after a successful exchange read its body, which is only valid until the
	 * next action overwrites it.
	 */
	private USPServiceCommMsg msgResponse = new USPServiceCommMsg();

	public USPServiceAction()
	{
		super();
		// The binder is built before onCreate, so it exists even though the link and the log files
		// are not ready yet.
		binder = new USPServiceBinder(this);
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		USPServiceDebug.i("(onBind) running......");
		// The link is fetched from the factory on each bind, not in onCreate, so it pairs with the
		// close in onUnbind; a rebind after unbind goes through onRebind instead and does not
		// reopen it here.
		comm = USPServiceFactory.getComm();
		comm.open();
		
		return binder;
	}
	
	@Override
	public void onCreate()
	{
		USPServiceDebug.i("(onCreate) running......");

		// The debug switches are loaded from private preferences before the log files are opened,
		// because the two checks below read the flags this call sets.
		SharedPreferences share = this.getSharedPreferences(USPServiceDebug.USPServiceSPFName, MODE_PRIVATE);
		USPServiceDebug.read(share);
		
		// Each log file is opened only if its flag is on; onDestroy checks the same flags before
		// closing, so the flags must not change between the two calls or a file could be closed
		// that was never opened.
		if(USPServiceDebug.isDebugLog())
			USPServiceDebugFile.getInstance().open();
		if(USPServiceDebug.isInfoLog())
			USPServiceInfoFile.getInstance().open();
		// The base class is called last, after logging is set up, so anything it triggers can
		// already log to the files.
		super.onCreate();
	}  
	
	@Override
	public boolean onUnbind(Intent intent)
	{
		USPServiceDebug.i("(onUnbind) running......");
		// Closes the link opened in onBind. After this, comm still points at the closed link until
		// the next onBind replaces it.
		comm.close();
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent)
	{
		// Only logs; the link closed in onUnbind is not reopened on this path.
		USPServiceDebug.i("(onRebind) running......");
		super.onRebind(intent);
	}

	@Override
	public void onDestroy()
	{
		USPServiceDebug.i("(onDestroy) running......");
		// Mirrors onCreate: each file is closed under the same flag that decided whether it was
		// opened.
		if(USPServiceDebug.isDebugLog())
			USPServiceDebugFile.getInstance().close();
		if(USPServiceDebug.isInfoLog())
			USPServiceInfoFile.getInstance().close();
		super.onDestroy();
	} 	
	
//--------------------------------------------------------------------------------
// Action 
// 公用接口
//--------------------------------------------------------------------------------
	
	// PSAM	卡复位
	public synchronized USPPsamResetResponse psamReset(int devId)
	{
		// Resets the PSAM slot chosen by devId (request type 0xf8, reply type 0xe8). The id is
		// cast to a single byte, so only its low 8 bits are sent: devId 258 goes out as 2. A
		// negative link result is returned as the status of an empty response.
		USPServiceDebug.i("(psamReset) running......  devId = " + String.valueOf(devId));
		
		// send out
		msgRequest.setId(0xe000);
		msgRequest.setType(0xf8);
		msgRequest.setSubType(0x00);
		byte[] buf = new byte[1];
		buf[0] = (byte)devId;
		msgRequest.setBody(buf);
		
		// receive
		msgResponse.setId(0xe001);
		msgResponse.setType(0xe8);
		msgResponse.setSubType(0x00);
		
		int ret = comm.interAction(msgRequest, msgResponse);
		// A negative value is a link or timeout failure, so there is no body to parse; the empty
		// result carries the error code instead.
		if(ret < 0)
		{
			USPPsamResetResponse res = new USPPsamResetResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPPsamResetResponse res = new USPPsamResetResponse(msgResponse.getBody());
		res.print();
		
		return res;
	}
	
	/**
	 * Asks the PSAM side for its version with no request body (type 0xfa, reply 0xea), using the
	 * default timeout. On success the reply body is parsed into the version object; on failure the
	 * empty object carries the negative code.
	 */
	public synchronized USPPsamVersion psamGetVersion()
	{
		USPServiceDebug.i("(psamGetVersion) running......");

		// send out
		msgRequest.setId(0xe000);
		msgRequest.setType(0xfa);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);		// no data
		
		// receive
		msgResponse.setId(0xe001);
		msgResponse.setType(0xea);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPPsamVersion ver = new USPPsamVersion();
			ver.setStatus(ret);
			return ver;
		}
		
		// show data
		USPPsamVersion ver = new USPPsamVersion(msgResponse.getBody());
		ver.print();

		return ver;
	}

	// PSAM 指令
	public synchronized USPPsamCmdResponse psamCommand(USPPsamCmdRequest cmd)
	{
		// Sends a caller-built PSAM command (type 0xf9, reply 0xe9). The body is whatever
		// cmd.getObjectBytes serializes, and the request is logged first so the outgoing bytes can
		// be matched against the reply in the debug output.
		USPServiceDebug.i("(psamCommand) running......");

		cmd.print();
		
		// send out
		msgRequest.setId(0xe000);
		msgRequest.setType(0xf9);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(cmd.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe001);
		msgResponse.setType(0xe9);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPPsamCmdResponse response = new USPPsamCmdResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPPsamCmdResponse response = new USPPsamCmdResponse(msgResponse.getBody());
		response.print();

		return response;
	}

//--------------------------------------------------------------------------------
// ETC 指令
//--------------------------------------------------------------------------------

	public synchronized USPEtcVersion etcGetVersion()
	{
		// Reads the ETC firmware version (type 0x25, reply 0x26). The body is three zero bytes,
		// not null as in the PSAM version query, so the frame always carries a three-byte payload.
		USPServiceDebug.i("(etcGetVersion) running......");
		
		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x25);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[3]);
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x26);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPEtcVersion response = new USPEtcVersion();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcVersion response = new USPEtcVersion(msgResponse.getBody());
		response.print();

		return response;
	}
	
	/**
	 * Same exchange shape as etcGetVersion with type 0x31 and reply 0x32. It also sends a
	 * three-byte zero body and parses the reply into a hardware-version object.
	 */
	public synchronized USPEtcHardwareVersion etcGetHardwareVersion()
	{
		USPServiceDebug.i("(etcGetHardwareVersion) running......");
		
		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x31);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[3]);
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x32);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPEtcHardwareVersion response = new USPEtcHardwareVersion();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcHardwareVersion response = new USPEtcHardwareVersion(msgResponse.getBody());
		response.print();

		return response;
	}
	
	public synchronized USPEtcInitResponse etcInit(USPEtcInitRequest req)
	{
		// Initializes the ETC module with the caller's parameters (type 0xf0, reply 0xe0). The
		// request object is serialized as is; on a negative link result the returned object has
		// only its status set.
		USPServiceDebug.i("(etcInit) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf0);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe0);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPEtcInitResponse response = new USPEtcInitResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcInitResponse response = new USPEtcInitResponse(msgResponse.getBody());
		response.print();

		return response;
	}
	
	public synchronized USPEtcVst etcBst(USPEtcBst req)
	{
		// Sends a beacon frame built from req (type 0xf1) and parses the reply of type 0xe1 into a
		// vehicle-side result object, so the request and result classes differ. Failures come back
		// as that result type with a negative status.
		USPServiceDebug.i("(etcBst) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf1);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe1);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPEtcVst response = new USPEtcVst();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcVst response = new USPEtcVst(msgResponse.getBody());
		response.print();

		return response;
	}

	public synchronized USPEtcCmdGetSecureResponse etcGetSecure( USPEtcCmdGetSecureRequest req)
	{
		// The ETC secure and data operations below all share request type 0xf2 and reply type 0xe2
		// and differ only in subtype. This one uses subtype 0x10, and the reply must echo the same
		// subtype.
		USPServiceDebug.i("(etcGetSecure) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x10);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x10);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdGetSecureResponse response = new USPEtcCmdGetSecureResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdGetSecureResponse response = new USPEtcCmdGetSecureResponse(msgResponse.getBody());
		response.print();

		return response;
	}
	
	public synchronized USPEtcCmdSetSecureResponse etcSetSecure( USPEtcCmdSetSecureRequest req)
	{
		// Type 0xf2 with subtype 0x11. The reply is expected with the matching subtype 0x11 under
		// type 0xe2, and is parsed into the set-secure result.
		USPServiceDebug.i("(etcSetSecure) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x11);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x11);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdSetSecureResponse response = new USPEtcCmdSetSecureResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdSetSecureResponse response = new USPEtcCmdSetSecureResponse(msgResponse.getBody());
		response.print();
		return response;
	}
	
	public synchronized USPEtcCmdGetRandResponse etcGetRand(USPEtcCmdGetRandRequest req)
	{
		// Type 0xf2 with subtype 0x12. Result parsing and the negative-status path match the other
		// 0xf2 operations.
		USPServiceDebug.i("(etcGetRand) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x12);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x12);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdGetRandResponse response = new USPEtcCmdGetRandResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdGetRandResponse response = new USPEtcCmdGetRandResponse(msgResponse.getBody());
		response.print();
		return response;
	}
	
	public synchronized USPEtcCmdTransChannelResponse etcTransChannel( USPEtcCmdTransChannelRequest req)
	{
		// Type 0xf2 with subtype 0x13. It carries the caller's channel payload in the body and
		// returns the parsed reply.
		USPServiceDebug.i("(etcTransChannel) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x13);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x13);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdTransChannelResponse response = new USPEtcCmdTransChannelResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdTransChannelResponse response = new USPEtcCmdTransChannelResponse(msgResponse.getBody());
		response.print();
		return response;
	}

	public synchronized USPEtcCmdSetMmiResponse etcSetMmi( USPEtcCmdSetMmiRequest req)
	{
		// Type 0xf2 with subtype 0x14. The request is logged before sending and the reply after
		// parsing, like the rest of this group.
		USPServiceDebug.i("(etcSetMmi) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x14);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x14);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdSetMmiResponse response = new USPEtcCmdSetMmiResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdSetMmiResponse response = new USPEtcCmdSetMmiResponse(msgResponse.getBody());
		response.print();
		return response;
	}

	public synchronized USPEtcCmdCreateResponse etcCreate(USPEtcCmdCreateRequest req)
	{
		// Type 0xf2 with subtype 0x20. The 0x2x subtypes (0x20, 0x21, 0x22) follow the same
		// pairing as 0x1x: the reply subtype equals the request subtype.
		USPServiceDebug.i("(etcCreate) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x20);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x20);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdCreateResponse response = new USPEtcCmdCreateResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdCreateResponse response = new USPEtcCmdCreateResponse(msgResponse.getBody());
		response.print();
		return response;
	}
	
	public synchronized USPEtcCmdSetResponse etcSet(USPEtcCmdSetRequest req)
	{
		// Type 0xf2 with subtype 0x21. It returns the parsed set result, or an empty one whose
		// status holds the negative link code.
		USPServiceDebug.i("(etcSet) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x21);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x21);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdSetResponse response = new USPEtcCmdSetResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdSetResponse response = new USPEtcCmdSetResponse(msgResponse.getBody());
		response.print();
		return response;
	}
	
	public synchronized USPEtcCmdGetResponse etcGet(USPEtcCmdGetRequest req)
	{
		// Type 0xf2 with subtype 0x22. It returns the parsed get result, or an empty one with a
		// negative status.
		USPServiceDebug.i("(etcGet) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x22);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0xe2);
		msgResponse.setSubType(0x22);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPEtcCmdGetResponse response = new USPEtcCmdGetResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPEtcCmdGetResponse response = new USPEtcCmdGetResponse(msgResponse.getBody());
		response.print();
		return response;
	}

	public synchronized USPEtcCmdEventReportResponse etcEventReport(USPEtcCmdEventReportRequest req)
	{
		// Sends an event report (type 0xf2, subtype 0x31) without setting up msgResponse at all.
		// Nothing from the previous action's response settings is used here.
		int ret = 0;
		USPEtcCmdEventReportResponse response = null;
		USPServiceDebug.i("(etcEventReport) running......");
		
		req.print();

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0xf2);
		msgRequest.setSubType(0x31);
		msgRequest.setBody(req.getObjectBytes());

		// send only, no response expected
		ret = comm.interAction(msgRequest, null);

		response = new USPEtcCmdEventReportResponse();
		response.setStatus(ret);
		return response;
	}
//--------------------------------------------------------------------------------
// ETC 测试指令
//--------------------------------------------------------------------------------

	// EEPROM测试
	public synchronized int etcEEPROMTest()
	{
		// Self-tests in this group all build a USPEtcDmpRequest, send it as type 0x29, and wait
		// for reply type 0x30 with a long timeout of 60000. They return 0, the negative link code,
		// or USP_ERR_ETC_DMP. This one uses test id 0x50 and test type 0.
		int ret = 0;
		USPServiceDebug.i("(etcEEPROMTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x50);		// 测试号，固定
		requestBuff.setTestType(0);			// 测试类型，固定
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();
		// Success needs both a zero error code and the reply echoing the sent test id. A reply for
		// a different test id (for example 0x51 when 0x50 was sent) is treated as a failure even
		// if its error code is 0.
		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
	
	// 频率测试
	public synchronized int etcSetFreqTest(int nFreq)
	{
		// Test id 0x51. The caller's frequency value is carried in the board-type field of the
		// request, and success is checked the same way as the EEPROM test.
		int ret = 0;
		USPServiceDebug.i("(etcSetFreqTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x51);		// 测试号，固定
		requestBuff.setTestType(0);			// 测试类型，固定
		// Only the field setters of USPEtcDmpRequest decide where nFreq lands in the serialized
		// bytes; nothing here range-checks it.
		requestBuff.setTestBoardType(nFreq);			// 频率
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();
		
		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}

	// 看门狗测试
	public synchronized int etcWatchDogTest()
	{
		// Test id 0x69 with test type 0 and no other parameters. It returns 0 only on a zero error
		// code and a matching test id.
		int ret = 0;
		USPServiceDebug.i("(etcWatchDogTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x69);		// 测试号，固定
		requestBuff.setTestType(0);			// 测试类型，固定
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();
		
		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
	
	// EPLD测试
	public synchronized int etcEPLDTest()
	{
		// Test id 0x03 with test type 0. It uses the same 0x29/0x30 exchange and result check as
		// the other tests.
		int ret = 0;
		USPServiceDebug.i("(etcEpldTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x03);		// 测试号，固定
		requestBuff.setTestType(0);			// 测试类型，固定
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();
		
		if( (responseBuff.getErrorCode() == 0) 
		 &&	(requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
	
	// 发送单音测试
	public synchronized int etcSendMonoSignalTest(int nOpen)
	{
		// Test id 0x52. nOpen goes into the board-address field, and test type is left at whatever
		// the request object holds by default rather than being set to 0 as in the tests above.
		int ret = 0;
		USPServiceDebug.i("(etcSendMonoSignalTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x52);		// 测试号，固定
		requestBuff.setTestBoardAddress(nOpen);			// 打开关闭
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();
		
		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
	
	// 功率测试
	public synchronized int etcSetPowerTest(int nPower)
	{
		// Test id 0x5b. nPower is carried in the board-address field, and test type is not set
		// explicitly.
		int ret = 0;
		USPServiceDebug.i("(etcSetPowerTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x5b);		// 测试号，固定
		requestBuff.setTestBoardAddress(nPower);			// 功率
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();

		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
	
	// 反向灵敏度测试
	public synchronized int etcReverseSensitiveTest(int nTime)
	{
		// Test id 0x64 with nTime in the board-address field. Unlike the other tests, the result
		// value is taken from the reply's test data rather than being a plain pass or fail.
		int ret = 0;
		USPServiceDebug.i("(etcReverseSensitiveTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x64);		// 测试号，固定
		requestBuff.setTestBoardAddress(nTime);			// 时间
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();
		
		// the reply carries the next test id
		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() + 1 == responseBuff.getTestId()) )
		{
			// Byte 3 of the test data becomes both the stored error code and the return value. If
			// it is 0 the call returns 0, and any other value is returned as is, so callers get
			// the module's own code rather than USP_ERR_ETC_DMP.
			responseBuff.setErrorCode(responseBuff.getTestData()[3]);
			ret = responseBuff.getErrorCode();
		}
		else
		{
			ret = USPServiceErrorDef.USP_ERR_ETC_DMP;
		}

		return ret;
	}
	
	// 设置DAC测试
	public synchronized int etcSetDACTest(int nLevel, int nValue)
	{
		// Test id 0x54. nLevel goes into the test-type field and nValue into the board-address
		// field; the pass check is the usual zero error code plus matching id.
		int ret = 0;
		USPServiceDebug.i("(etcSetDACTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x54);		// 测试号，固定
		requestBuff.setTestType(nLevel);			// 测试级别
		requestBuff.setTestBoardAddress(nValue);			// DAC 值
		requestBuff.print();				// 打印日志
		
		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();

		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
	
	// DATT
	public synchronized int etcSetDATTTest(int nFreq, int nAtt, int nWrite)
	{
		// Test id 0x55, using three fields: nFreq as test type, nAtt as board type and nWrite as
		// board address. No value is validated before sending.
		int ret = 0;
		USPServiceDebug.i("(etcSetDATTTest) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x55);					// 测试号，固定
		requestBuff.setTestType(nFreq);					// 频点
		requestBuff.setTestBoardType(nAtt);				// Att 值
		requestBuff.setTestBoardAddress(nWrite);		// 写入标志
		requestBuff.print();							// 打印日志
		
		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();

		if( (responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
	
	// 刷新POWER
	public synchronized int etcRefreshPower(int nType)
	{
		// Test id 0x56 with nType as the test type. It returns 0, the negative link code, or
		// USP_ERR_ETC_DMP when the reply's error code is nonzero or its id differs.
		int ret = 0;
		USPServiceDebug.i("(etcRefreshPower) running......");

		USPEtcDmpRequest requestBuff = new USPEtcDmpRequest();
		requestBuff.setTestId(0x56);		// 测试号，固定
		requestBuff.setTestType(nType);		// 测试类型
		requestBuff.print();				// 打印日志

		// send out
		msgRequest.setId(0xe100);
		msgRequest.setType(0x29);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestBuff.getObjectBytes());

		// receive
		msgResponse.setId(0xe101);
		msgResponse.setType(0x30);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 60000);
		if(ret < 0)
		{
			return ret;
		}

		// show data
		USPEtcDmpResponse responseBuff = new USPEtcDmpResponse(msgResponse.getBody());
		responseBuff.print();
		if((responseBuff.getErrorCode() == 0) 
		 && (requestBuff.getTestId() == responseBuff.getTestId()) )
		{
			return 0;
		}
		
		return USPServiceErrorDef.USP_ERR_ETC_DMP;
	}
//--------------------------------------------------------------------------------
// UHF 指令
//--------------------------------------------------------------------------------
	public synchronized USPUhfAlienReadLockResponse uhfAlienReadLock(USPUhfAlienReadLockRequest req)
	{
		// UHF commands use family id 0xe200 and 16-bit types whose reply type is the request type
		// plus one (0x2515 goes with 0x2516 here). This one sends the serialized request and
		// returns the parsed lock result or an empty one with a negative status.
		USPServiceDebug.i("(uhfAlienReadLock) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x2515);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x2516);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfAlienReadLockResponse res = new USPUhfAlienReadLockResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data		
		USPUhfAlienReadLockResponse res = new USPUhfAlienReadLockResponse(msgResponse.getBody());
		res.print();

		return res;
	}
		
	// 单音消息
	public synchronized int uhfSingleSendTest( USPUhfSingleSendRequest req)
	{
		// Type 0x4003, reply 0x4004. On success the return value is built by
		// USPServicePubFunc.valueOfHex from the first four reply bytes (offset 0, count 4), so a
		// reply shorter than four bytes cannot supply it. The request object is not logged here.
		int ret = 0;
		USPServiceDebug.i("(uhfSingleSendTest) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x4003);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());

		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x4004);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	// 电压采集参数
	public synchronized int uhfSendVoltageTest( USPUhfSendVoltageRequest req)
	{
		// Type 0x400b, reply 0x400c. The int result is decoded from the first four reply bytes the
		// same way as in uhfSingleSendTest; a negative link code is returned directly.
		int ret = 0;
		USPServiceDebug.i("(uhfSendVoltageTest) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x400b);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x400c);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			return ret;
		}	
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}

	// EEPROM测试
	public synchronized int uhfEEPROMTest()
	{
		// Reuses type 0x4003 with a fixed eight-byte body instead of a caller-built request. The
		// result is reply byte 0 widened to int with sign extension, so 0xFE comes back as -2.
		int ret = 0;
		USPServiceDebug.i("(uhfEEPROMTest) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x4003);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[]{0x00, 0x17, 0x00, 0x00, 0x00, 0x0e, 0x14, 0x01});
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x4004);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfEEpromTestResponse res = new USPUhfEEpromTestResponse();
			res.setStatus(ret);
			return ret;
		}
		
		// show data
		return msgResponse.getBody()[0];
	}

	// uhf休眠
	public synchronized int uhfDormancy(int mode)
	{
		// The mode goes out as the low byte of a four-byte body (type 0x0806); the other three
		// bytes stay zero, so mode 0x101 is sent as 0x01.
		USPServiceDebug.i("(uhfDormancy) running, mode = " + String.valueOf(mode));
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0806);
		msgRequest.setSubType(0x00);
		byte[] buf = new byte[4];
		buf[0] = (byte)mode;
		msgRequest.setBody(buf);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0807);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		// Reply byte 0 is masked with 0xff, so the result is 0..255 on success, and a negative
		// value can only be a link error.
		if(ret >= 0)
		{
			ret = (int)(msgResponse.getBody()[0] & 0xff);
		}
		
		USPServiceDebug.d("(uhfDormancy) ret = " + String.valueOf(ret));
		return ret;
	}
	
	/**
	 * Reads the UHF configuration with no body (type 0x081e, reply 0x081f). The parsed object can
	 * be passed back to uhfSetConfig, which serializes it with getObjectBytes.
	 */
	public synchronized USPUhfConfig uhfGetConfig()
	{
		USPServiceDebug.i("(uhfGetConfig) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x081e);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x081f);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfConfig res = new USPUhfConfig();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfConfig res = new USPUhfConfig(msgResponse.getBody());
		res.print();

		return res;
	}

	/**
	 * Type 0x251c, reply 0x251d. The tag lock status is parsed from the reply body; on failure
	 * only the status field is set.
	 */
	public synchronized USPUhfLockStatusResponse uhfGetLockStatus(USPUhfLockStatusRequest req)
	{
		USPServiceDebug.i("(uhfGetLockStatus) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x251c);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x251d);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfLockStatusResponse res = new USPUhfLockStatusResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfLockStatusResponse res = new USPUhfLockStatusResponse(msgResponse.getBody());
		res.print();

		return res;
	}

	/**
	 * Type 0x0816 with no body, reply 0x0817. The reply is parsed into the performance object.
	 */
	public synchronized USPUhfPerformance uhfGetPerformance()
	{
		USPServiceDebug.i("(uhfGetPerformance) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0816);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0817);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfPerformance res = new USPUhfPerformance();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfPerformance res = new USPUhfPerformance(msgResponse.getBody());
		res.print();

		return res;
	}

	/**
	 * Sends a four-byte zero body (type 0x0802) and parses the reply of type 0x0803. The resulting
	 * object is the same type that uhfSetSerialNumber sends.
	 */
	public synchronized USPUhfSerialNumber uhfGetSerialNumber()
	{
		USPServiceDebug.i("(uhfGetSerialNumber) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0802);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0803);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfSerialNumber res = new USPUhfSerialNumber();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfSerialNumber res = new USPUhfSerialNumber(msgResponse.getBody());
		res.print();

		return res;
	}

	/**
	 * Uses a timeout of 10000 instead of the default, with a four-byte zero body (type 0x0818,
	 * reply 0x0819).
	 */
	public synchronized USPUhfVersion uhfGetVersion()
	{
		USPServiceDebug.i("(uhfGetVersion) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0818);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0819);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse, 10000);
		if(ret < 0)
		{
			USPUhfVersion res = new USPUhfVersion();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfVersion res = new USPUhfVersion(msgResponse.getBody());
		res.print();

		return res;
	}

	/**
	 * Same shape as uhfGetVersion: type 0x083a, reply 0x083b, a four-byte zero body and a timeout
	 * of 10000.
	 */
	public synchronized USPUhfHardwareVersion uhfGetHardwareVersion()
	{
		USPServiceDebug.i("(uhfGetHardwareVersion) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x083a);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x083b);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse, 10000);
		if(ret < 0)
		{
			USPUhfHardwareVersion res = new USPUhfHardwareVersion();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfHardwareVersion res = new USPUhfHardwareVersion(msgResponse.getBody());
		res.print();

		return res;
	}

	/**
	 * Runs an inventory (type 0x2501, reply 0x2502, timeout 10000). The reader may split results
	 * over several frames, so the first parsed reply becomes the accumulator and later frames are
	 * merged into it.
	 */
	public synchronized USPUhfInventoryResponse uhfInventory(USPUhfInventoryRequest req)
	{
		USPServiceDebug.i("(uhfInventory) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x2501);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x2502);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse, 10000);
		if(ret < 0)
		{
			USPUhfInventoryResponse res = new USPUhfInventoryResponse();
			res.setStatus(ret);
			return res;
		}
			
		USPUhfInventoryResponse res = new USPUhfInventoryResponse(msgResponse.getBody());
		res.print();
		
		// keep reading follow-up frames while the reader reports more data
		while((res.getStatus() == 0) && (res.getIsContinue()))
		{
			USPServiceDebug.i("(uhfInventory) continue");
			// Reads the next frame into the same msgResponse, keeping the id, type and subtype set
			// above, with no new request sent.
			ret = comm.interActionContinue(msgResponse);
			if(ret < 0)
			{
				// On a failed follow-up the accumulated tags are kept, but the status is replaced
				// by the negative code, which also ends the loop through the break.
				res.setStatus(ret);
				break;
			}
			
			USPUhfInventoryResponse resContinue = new USPUhfInventoryResponse(msgResponse.getBody());
			resContinue.print();
			
			res.join(resContinue);
			res.print();
		}
		
		res.print();
		return res;
	}

	public synchronized USPUhfKillResponse uhfKill(USPUhfKillRequest req)
	{
		// Type 0x250b, reply 0x250c. It returns the parsed kill result, or an empty one with a
		// negative status.
		USPServiceDebug.i("(uhfKill) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x250b);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x250c);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfKillResponse res = new USPUhfKillResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfKillResponse res = new USPUhfKillResponse(msgResponse.getBody());
		res.print();

		return res;
	}

	public synchronized USPUhfLockResponse uhfLock(USPUhfLockRequest req)
	{
		// Type 0x250d, reply 0x250e. The request's serialized bytes are sent unchanged.
		USPServiceDebug.i("(uhfLock) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x250d);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x250e);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfLockResponse res = new USPUhfLockResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfLockResponse res = new USPUhfLockResponse(msgResponse.getBody());
		res.print();

		return res;
	}

	// 18000-6B 标签锁定
	public synchronized USPUhfLock6BResponse uhfLock6B(USPUhfLock6BRequest req)
	{
		// Type 0x251a, reply 0x251b, for ISO 18000-6B tags. The result handling matches uhfLock.
		USPServiceDebug.i("(uhfLock6B) running......");
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x251a);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x251b);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfLock6BResponse res = new USPUhfLock6BResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfLock6BResponse res = new USPUhfLock6BResponse(msgResponse.getBody());
		res.print();
		return res;
	}

	// MML命令
	public synchronized int uhfMML(int cmdCode)
	{
		// Sends cmdCode as a big-endian 16-bit value in the first two of four body bytes (type
		// 0x0808). For example, 0x1234 goes out as 12 34 00 00, and any bits above 16 are dropped.
		USPServiceDebug.i("(uhfMML) running, cmdCode = " + String.valueOf(cmdCode));
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0808);
		msgRequest.setSubType(0x00);
		byte[] buf = new byte[4];
		buf[0] = (byte)((cmdCode >> 8) & 0xff);
		buf[1] = (byte)(cmdCode & 0xff);
		msgRequest.setBody(buf);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0809);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret >= 0)
		{
			// As in uhfDormancy, the masked reply byte gives 0..255 on success, so negative
			// results only come from the link.
			ret = (int)(msgResponse.getBody()[0] & 0xff);
		}
		
		USPServiceDebug.d("(uhfMML) ret = " + String.valueOf(ret));
		return ret;
	}

	// 标签永久锁定
	public synchronized USPUhfPermaLockResponse uhfPermaLock(USPUhfPermaLockRequest req)
	{
		// Type 0x2511, reply 0x2512. The permanent-lock request is logged, sent and the reply is
		// parsed.
		USPServiceDebug.i("(uhfPermaLock) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x2511);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x2512);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfPermaLockResponse res = new USPUhfPermaLockResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfPermaLockResponse res = new USPUhfPermaLockResponse(msgResponse.getBody());
		res.print();
		return res;
	}

	/**
	 * Type 0x0836 with no body, reply 0x0837. The reply is parsed into the Q-value sequence
	 * object.
	 */
	public synchronized USPUhfQValueSequence uhfQValueSequence()
	{
		USPServiceDebug.i("(uhfQValueSequence) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0836);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0837);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfQValueSequence res = new USPUhfQValueSequence();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfQValueSequence res = new USPUhfQValueSequence(msgResponse.getBody());
		res.print();
		return res;
	}

	/**
	 * Type 0x2507, reply 0x2508. It returns the parsed read result, or an empty one holding the
	 * negative link code.
	 */
	public synchronized USPUhfReadResponse uhfRead(USPUhfReadRequest req)
	{
		USPServiceDebug.i("(uhfRead) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x2507);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x2508);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfReadResponse res = new USPUhfReadResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfReadResponse res = new USPUhfReadResponse(msgResponse.getBody());
		res.print();
		return res;
	}

	/**
	 * Writes the configuration back (type 0x081c, reply 0x081d), usually one obtained from
	 * uhfGetConfig and then edited.
	 */
	public synchronized int uhfSetConfig(USPUhfConfig config)
	{
		USPServiceDebug.i("(uhfSetConfig) running......");
		
		config.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x081c);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(config.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x081d);
		msgResponse.setSubType(0x00);
		
		int ret = comm.interAction(msgRequest, msgResponse);
		// The body is read only when the link returns exactly 0; a positive link result is
		// returned unchanged. Byte 0 is not masked, so a reply of 0xFE gives -2, in the same range
		// as link errors.
		if(ret == 0)
		{
			ret = msgResponse.getBody()[0];
		}
		
		USPServiceDebug.d("(uhfSetConfig) ret = " + String.valueOf(ret));
		return ret;
	}

	/**
	 * Type 0x0804, reply 0x0805. It sends the serialized serial-number object.
	 */
	public synchronized int uhfSetSerialNumber(USPUhfSerialNumber sn)
	{
		USPServiceDebug.i("(uhfSetSerialNumber) running......");
		
		sn.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0804);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(sn.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0805);
		msgResponse.setSubType(0x00);
		
		int ret = comm.interAction(msgRequest, msgResponse);
		// As in uhfSetConfig, only a link result of exactly 0 reads the body, but here the byte is
		// masked, giving 0..255.
		if(ret == 0)
		{
			ret = (int)(msgResponse.getBody()[0] & 0xff);
		}
		
		USPServiceDebug.d("(uhfSetSerialNumber) ret = " + String.valueOf(ret));
		return ret;
	}

	/**
	 * Type 0x2509, reply 0x250a. The write request's serialized bytes are sent, and the parsed
	 * write result is returned.
	 */
	public synchronized USPUhfWriteResponse uhfWrite(USPUhfWriteRequest req)
	{
		USPServiceDebug.i("(uhfWrite) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x2509);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x250a);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfWriteResponse res = new USPUhfWriteResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfWriteResponse res = new USPUhfWriteResponse(msgResponse.getBody());
		res.print();

		return res;
	}

	// Impinj QT 指令
	public synchronized USPUhfImpinjQtResponse uhfImpinjQt(USPUhfImpinjQtRequest req)
	{
		// Type 0x2529, reply 0x252a. The request and the parsed reply are logged like the other
		// tag commands.
		USPServiceDebug.i("(uhfImpinjQt) running......");
		
		req.print();
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x2529);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x252a);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfImpinjQtResponse res = new USPUhfImpinjQtResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfImpinjQtResponse res = new USPUhfImpinjQtResponse(msgResponse.getBody());
		res.print();
		return res;
	}
	
	/**
	 * Type 0x252b with no body, reply 0x252c. On a link result of exactly 0, the int result is
	 * read back through a serialize parcel instead of valueOfHex, so the byte order follows that
	 * parcel.
	 */
	public synchronized int uhfClosePower()
	{
		USPServiceDebug.i("(uhfClosePower) running......");
		
		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x252b);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x252c);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret == 0)
		{
			// The parcel is chosen by the UHF serialize flag. The reply body is written into it
			// and then read back as one int, which becomes the return value.
			USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_UHF_SERIALIZE_FLAG);
			sp.writeByteArray(msgResponse.getBody());
			ret = sp.readInt();
		}
		
		USPServiceDebug.d("(uhfClosePower) ret = " + String.valueOf(ret));
		return ret;
	}
		
//--------------------------------------------------------------------------------
// HF 指令
//--------------------------------------------------------------------------------
	// cpu卡指令
	public synchronized USPHfCpuCardCmdResponse hfCpuCardCommand(USPHfCpuCardCmdRequest request)
	{
		// HF commands use family id 0xE300 with reply type equal to request type plus one
		// (0x40/0x41 here). The caller's CPU-card command is serialized into the body.
		int ret = 0;
		USPServiceDebug.i("(hfCpuCardCommand) running......");
		request.print();

		// send out
		msgRequest.setId(0xE300);
		msgRequest.setType(0x40);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(request.getObjectBytes());

		// receive
		msgResponse.setId(0xE301);
		msgResponse.setType(0x41);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPHfCpuCardCmdResponse response = new USPHfCpuCardCmdResponse();
			response.setStatus(ret);
			return response;
		}

		// show data
		USPHfCpuCardCmdResponse response = new USPHfCpuCardCmdResponse(msgResponse.getBody());
		response.print();

		return response;
	}

	// 读取卡号
	public synchronized USPHfCpuCardId hfCpuCardFind()
	{
		// Sends a fixed two-byte body of 01 00 (type 0x4A, reply 0x4B) and parses the card id from
		// the reply.
		USPServiceDebug.i("(hfCpuCardFind) running......");

		// send out
		msgRequest.setId(0xE300);
		msgRequest.setType(0x4A);
		msgRequest.setSubType(0x00);
		byte[] buf = new byte[2];
		buf[0] = 0x01;
		buf[1] = 0x00;
		msgRequest.setBody(buf);

		// receive
		msgResponse.setId(0xE301);
		msgResponse.setType(0x4B);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if (ret < 0)
		{
			USPHfCpuCardId response = new USPHfCpuCardId();
			response.setStatus(ret);
			return response;
		}

		// show data
		USPHfCpuCardId response = new USPHfCpuCardId(msgResponse.getBody());
		response.print();

		return response;
	}

	// CPU 卡唤醒复位
	public synchronized int hfCpuCardReset()
	{
		// Resets the CPU card in up to three exchanges: a reset with timeout 2000, and if that
		// does not return exactly 0, a wake-up with timeout 3000 followed by a second reset. Each
		// step's result is logged.
		int ret = 0;

		// A fixed 16-byte wake-up frame; the bytes not set below stay zero.
		byte[] requestWakeup = new byte[16];
		requestWakeup[0] = (byte)0x55;
		requestWakeup[1] = (byte)0x55;
		requestWakeup[8] = (byte)0xff;
		requestWakeup[9] = (byte)0x03;
		requestWakeup[10] = (byte)0xfd;
		requestWakeup[11] = (byte)0xd4;
		requestWakeup[12] = (byte)0x14;
		requestWakeup[13] = (byte)0x01;
		requestWakeup[14] = (byte)0x17;

		// A two-byte reset body: 01 then 00. The same array is sent in both reset attempts.
		byte[] requestReset = new byte[2];
		requestReset[0] = (byte)0x01;

		USPServiceDebug.i("(hfCpuCardReset) running......");

		// send out
		msgRequest.setId(0xE300);
		msgRequest.setType(0x32);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestReset);

		// receive
		msgResponse.setId(0xE301);
		msgResponse.setType(0x33);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 2000);
		USPServiceDebug.i("(hfCpuCardReset) conf ret = " + String.valueOf(ret));
		// Only exactly 0 counts as success. A positive link result also leads to the wake-up path,
		// not just a negative one.
		if(ret == 0)
		{
			return ret;
		}
		
		USPServiceDebug.i("(hfCpuCardReset) wakeup......");

		try
		{
			// A 100 pause separates the failed reset from the wake-up frame. If interrupted, the
			// stack trace is printed and the wake-up still goes ahead, and the thread's interrupt
			// flag stays cleared.
			Thread.sleep(100);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		// send out ---------------------------------
		msgRequest.setId(0xE300);
		msgRequest.setType(0x14);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestWakeup);

		// receive
		msgResponse.setId(0xE301);
		msgResponse.setType(0x15);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 3000);
		USPServiceDebug.i("(hfCpuCardReset) wakeup ret = " + String.valueOf(ret));
		// A wake-up that does not return exactly 0 ends the method with that code, and no second
		// reset is tried.
		if(ret != 0)
		{
			return ret;
		}

		// send out -----------------------------
		msgRequest.setId(0xE300);
		msgRequest.setType(0x32);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(requestReset);

		// receive
		msgResponse.setId(0xE301);
		msgResponse.setType(0x33);
		msgResponse.setSubType(0x00);
		
		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 2000);
		USPServiceDebug.i("(hfCpuCardReset) conf ret = " + String.valueOf(ret));

		return ret;
	}

	/**
	 * Type 0x02 with no body, reply 0x03. It parses the HF version or returns an empty one with a
	 * negative status.
	 */
	public synchronized USPHfVersion hfGetVersion()
	{
		USPServiceDebug.i("(hfGetVersion) running......");

		// send out
		msgRequest.setId(0xE300);
		msgRequest.setType(0x02);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);
		
		// receive
		msgResponse.setId(0xE301);
		msgResponse.setType(0x03);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPHfVersion response = new USPHfVersion();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPHfVersion response = new USPHfVersion(msgResponse.getBody());
		response.print();

		return response;
	}

//--------------------------------------------------------------------------------
// RFIC uhf all frequency calibrated and checked
//--------------------------------------------------------------------------------
	public synchronized USPUhfRflcAllFreq uhfRflcAllFreq()
	{
		// Type 0x0838 with a four-byte zero body and timeout 10000. The reply of type 0x0839 is
		// parsed into the all-frequency result.
		USPServiceDebug.i("(uhfRflcAllFreq) running......");

		// send out
		msgRequest.setId(0xe200);
		msgRequest.setType(0x0838);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe201);
		msgResponse.setType(0x0839);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse, 10000);
		if(ret < 0)
		{
			USPUhfRflcAllFreq res = new USPUhfRflcAllFreq();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfRflcAllFreq res = new USPUhfRflcAllFreq(msgResponse.getBody());
		res.print();

		return res;
	}
//--------------------------------------------------------------------------------
// 通用指令
//--------------------------------------------------------------------------------

	public synchronized USPCommonReadDevSerialID commonReadDevSerialID()
	{
		// Common commands use family id 0xe400 with reply type equal to request type plus one.
		// This one sends a four-byte zero body and parses the device serial id.
		USPServiceDebug.i("(commonReadDevSerialID) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x01);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x02);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPCommonReadDevSerialID res = new USPCommonReadDevSerialID();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPCommonReadDevSerialID res = new USPCommonReadDevSerialID(msgResponse.getBody());
		res.print();

		return res;
	}
	
	/**
	 * Type 0x03 with no body, reply 0x04. It parses the device type object.
	 */
	public synchronized USPCommonReadDevType commonReadDevType()
	{
		USPServiceDebug.i("(commonReadDevType) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x03);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x04);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPCommonReadDevType response = new USPCommonReadDevType();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPCommonReadDevType response = new USPCommonReadDevType(msgResponse.getBody());
		response.print();

		return response;
	}
	
	// HF open
	public synchronized int hfPowerOn()
	{
		// Power commands in this family send four zero bytes and return either the negative link
		// code or an int decoded by valueOfHex from the first four reply bytes. HF power on uses
		// timeout 2000.
		int ret = 0;
		USPServiceDebug.i("(hfPowerOn) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x05);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x06);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 2000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	// HF close
	public synchronized int hfPowerOff()
	{
		// Type 0x07, reply 0x08, timeout 2000. The result is decoded like hfPowerOn.
		int ret = 0;
		USPServiceDebug.i("(hfPowerOff) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x07);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x08);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 2000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}

	/**
	 * Type 0x09, reply 0x0A. It uses a shorter timeout of 1000, as do the other power commands
	 * below except g3PowerOn.
	 */
	public synchronized int uhfPowerOn()
	{
		int ret = 0;
		USPServiceDebug.i("(uhfPowerOn) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x09);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x0A);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * UHF Power Off
	 * @return int
	 */
	
	public synchronized int uhfPowerOff()
	{
		// Type 0x0B, reply 0x0C, timeout 1000. It returns the four-byte decoded reply or the
		// negative link code.
		int ret = 0;
		USPServiceDebug.i("(uhfPowerOff) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x0B);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x0C);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * Type 0x0D, reply 0x0E, timeout 1000. The decoding matches the UHF power commands.
	 */
	public synchronized int etcPowerOn()
	{
		int ret = 0;
		USPServiceDebug.i("(etcPowerOn) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x0D);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x0E);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * Type 0x0F, reply 0x10, timeout 1000.
	 */
	public synchronized int etcPowerOff()
	{
		int ret = 0;
		USPServiceDebug.i("(etcPowerOff) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x0F);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x10);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * Type 0x20, reply 0x21, timeout 1000. The log tag differs from the method name, so search the
	 * log by the tag shown in the string.
	 */
	public synchronized int scanerPowerOn()
	{
		int ret = 0;
		USPServiceDebug.i("(qrScanPowerOn) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x20);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x21);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * Package-private, so only code in this package can call it. It uses the named default timeout
	 * constant explicitly and, unlike most actions, does not print the parsed result; it logs only
	 * the reply body length.
	 */
	synchronized USPScanerGetDataResponse scanerGetData()
	{
		USPServiceDebug.i("(scanerGetData) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x22);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x23);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse, USPServicePubDef.USP_COMM_DEFAULT_TIMEOUT);
		if(ret < 0)
		{
			USPScanerGetDataResponse resp = new USPScanerGetDataResponse();
			resp.setStatus(ret);
			return resp;
		}
		
		// show data
		USPScanerGetDataResponse resp = new USPScanerGetDataResponse(msgResponse.getBody());
		// The length is read after the response object is built. A successful exchange is assumed
		// to leave a non-null body here.
		USPServiceDebug.i("(scanerGetData) body length =" +  String.valueOf(msgResponse.getBody().length));
		return resp;
	}

	/**
	 * Type 0x24, reply 0x25, timeout 1000. Its log tag also differs from the method name.
	 */
	public synchronized int scanerPowerOff()
	{
		int ret = 0;
		USPServiceDebug.i("(qrScanPowerOff) running......");
		
		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x24);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x25);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	/**
	 * Type 0x11, reply 0x12, timeout 1000. It returns the decoded first four reply bytes.
	 */
	public synchronized int netPowerOn()
	{
		int ret = 0;
		USPServiceDebug.i("(netPowerOn) running......");
		
		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x11);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x12);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * Type 0x13, reply 0x14, timeout 1000.
	 */
	public synchronized int netPowerOff()
	{
		int ret = 0;
		USPServiceDebug.i("(netPowerOff) running......");
		
		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x13);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x14);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * Uses timeout 3000, the longest of the power-on commands here (type 0x15, reply 0x16).
	 */
	public synchronized int g3PowerOn()
	{
		int ret = 0;
		USPServiceDebug.i("(g3PowerOn) running......");
		
		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x15);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x16);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 3000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}
	
	/**
	 * Type 0x17, reply 0x18. It goes back to timeout 1000 for power off.
	 */
	public synchronized int g3PowerOff()
	{
		int ret = 0;
		USPServiceDebug.i("(g3PowerOff) running......");
		
		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x17);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x18);
		msgResponse.setSubType(0x00);

		// inter action
		ret = comm.interAction(msgRequest, msgResponse, 1000);
		if(ret < 0)
		{
			return ret;
		}
		
		// show data
		return USPServicePubFunc.valueOfHex(msgResponse.getBody(), 0, 4);
	}

	/**
	 * Sends the serialized network settings (type 0x19, reply 0x1a). As in uhfSetConfig, the body
	 * is read only on a link result of exactly 0, and byte 0 is sign-extended, so 0xFE returns -2.
	 */
	public synchronized int netSet(USPCommonIPNetRequest req)
	{
		USPServiceDebug.i("(netSet) running......");

		req.print();
		
		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x19);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(req.getObjectBytes());
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x1a);
		msgResponse.setSubType(0x00);
		
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret == 0)
		{
			ret = msgResponse.getBody()[0];
		}
		
		USPServiceDebug.d("(netSet) ret = " + String.valueOf(ret));
		return ret;
	}
	
	/**
	 * Type 0x1b with no body, reply 0x1c. The link result is logged before the check, so failures
	 * show up in the log even though the returned object only carries the code in its status.
	 */
	public synchronized USPCommonIPNetResponse netGet()
	{
		USPServiceDebug.i("(netGet) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x1b);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(null);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x1c);
		msgResponse.setSubType(0x00);
		
		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		USPServiceDebug.i("ret = " + String.valueOf(ret));
		if(ret < 0)
		{
			USPCommonIPNetResponse response = new USPCommonIPNetResponse();
			response.setStatus(ret);
			return response;
		}
		
		// show data
		USPCommonIPNetResponse response = new USPCommonIPNetResponse(msgResponse.getBody());
		response.print();

		return response;
	}

	/**
	 * Type 0x1d with a four-byte zero body, reply 0x1e. It parses the version object.
	 */
	public synchronized USPCommonPDAB0Version commonReadPDAB0Version()
	{
		USPServiceDebug.i("(commonReadPDAB0Version) running......");

		// send out
		msgRequest.setId(0xe400);
		msgRequest.setType(0x1d);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe401);
		msgResponse.setType(0x1e);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPCommonPDAB0Version res = new USPCommonPDAB0Version();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPCommonPDAB0Version res = new USPCommonPDAB0Version(msgResponse.getBody());
		res.print();

		return res;
	}

	
//--------------------------------------------------------------------------------
// 零散指令
//--------------------------------------------------------------------------------
	public synchronized USPUhfEEpromTestResponse eepromTest()
	{
		// Uses family id 0xe500 with the same type 0x50 for request and reply, unlike the other
		// families where the reply type differs. It sends four zero bytes and parses the EEPROM
		// test result.
		USPServiceDebug.i("(eepromTest) running......");

		// send out
		msgRequest.setId(0xe500);
		msgRequest.setType(0x50);
		msgRequest.setSubType(0x00);
		msgRequest.setBody(new byte[4]);
		
		// receive
		msgResponse.setId(0xe501);
		msgResponse.setType(0x50);
		msgResponse.setSubType(0x00);

		// inter action
		int ret = comm.interAction(msgRequest, msgResponse);
		if(ret < 0)
		{
			USPUhfEEpromTestResponse res = new USPUhfEEpromTestResponse();
			res.setStatus(ret);
			return res;
		}
		
		// show data
		USPUhfEEpromTestResponse res = new USPUhfEEpromTestResponse(msgResponse.getBody());
		res.print();

		return res;
	}
	
	/**
	 * Does not take this service's lock and does not touch comm, msgRequest or msgResponse; it
	 * talks to the barcode decoder directly. The decoder is closed only on the path where open
	 * returned 0.
	 */
	public BarCodeResponse getBarCode(){
		BarCodeResponse response = new BarCodeResponse();
		int ret = Decoder.open();
		if (ret == 0) {
			// The first response object is replaced by one built from the decoded data, so the
			// initial empty instance only serves the failure branch's log line.
			response = new BarCodeResponse(Decoder.decode());
			Decoder.close();
			return response;
		}else{
			Log.d("activity", "getStatus: " + response.getStatus());
			// The failure path logs the status of the untouched empty response, then returns a
			// fresh response whose status is set to the decoder error constant, dropping the
			// nonzero code that open returned.
			return new BarCodeResponse().setStatus(USPDecoderStatus.USPDECODE_STATUS_ERROR);
		}
	}
}
