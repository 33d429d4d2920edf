package zte.rfid.hup.usp.comm;

import zte.rfid.hup.usp.USPServicePubFunc;
import zte.rfid.hup.usp.print.USPServiceDebug;

/**
 * Transport for the serialized protocol. Every int-returning method reports 0 on success and a
 * nonzero error code on failure. Subclasses decide how the bytes travel.
 */
public abstract class USPServiceComm {

	/**
	 * open()
	 * 
	 * @return 0 on success; other error code on failure
	 */
	public abstract int open();

	public abstract void close();

	/**
	 * Send a serialized protocol message and receive a response until receive
	 * the expected protocol
	 * 
	 * @param msgRequest
	 *            serialized protocol message
	 * @param msgResponse
	 *            the expected response protocol
	 * @return 0 on success; other error code on failure
	 */
	public abstract int interAction(USPServiceCommMsg msgRequest, USPServiceCommMsg msgResponse);

	/**
	 * Send a serialized protocol message and receive a response until receive
	 * the expected protocol
	 * 
	 * @param msgRequest
	 *            serialized protocol message
	 * @param msgResponse
	 *            the expected response protocol
	 * @param timeout
	 *            the socket timeout
	 * @return 0 on success; other error code on failure
	 */
	public abstract int interAction(USPServiceCommMsg msgRequest, USPServiceCommMsg msgResponse, int timeout);

	/**
	 * Receive a response until receive the expected protocol
	 * 
	 * @param msgResponse
	 *            the expected response protocol
	 * @return 0 on success; other error code on failure
	 */
	public abstract int interActionContinue(USPServiceCommMsg msgResponse);

	/**
	 * Receive a response until receive the expected protocol
	 * 
	 * @param msgResponse
	 *            the expected response protocol
	 * @param timeout
	 *            the socket timeout
	 * @return 0 on success; other error code on failure
	 */
	public abstract int interActionContinue(USPServiceCommMsg msgResponse, int timeout);

	/**
	 * getSeq()
	 * 
	 * @return the next message sequence number
	 */
	public abstract int getSeq();

	/**
	 * printMsgHead()
	 * 
	 * @param msg
	 *            the serialized protocol message
	 * @param blnWrite
	 *            true for write, false for read
	 */
	public void printMsgHead(USPServiceCommMsg msg, boolean blnWrite) {

		// Header fields are logged only at debug level. The flag is checked first, so the string
		// building is skipped otherwise.
		if (USPServiceDebug.isDebugLog()) {

			// blnWrite only picks the log prefix; the same five fields are printed in both
			// directions.
			if (blnWrite) {

				USPServiceDebug.d("(sockWriteMsg) id = " + msg.getId());
				USPServiceDebug.d("(sockWriteMsg) length = " + msg.getLength());
				USPServiceDebug.d("(sockWriteMsg) seq = " + msg.getSeq());
				USPServiceDebug.d("(sockWriteMsg) type = " + msg.getType());
				USPServiceDebug.d("(sockWriteMsg) subType = " + msg.getSubType());

			} else {

				USPServiceDebug.d("(sockReadMsg) id = " + msg.getId());
				USPServiceDebug.d("(sockReadMsg) length = " + msg.getLength());
				USPServiceDebug.d("(sockReadMsg) seq = " + msg.getSeq());
				USPServiceDebug.d("(sockReadMsg) type = " + msg.getType());
				USPServiceDebug.d("(sockReadMsg) subType = " + msg.getSubType());
			}
		}
	}

	/**
	 * printMsgBody()
	 * 
	 * @param mhead
	 *            the head of serialized protocol message
	 * @param mbody
	 *            the body of serialized protocol message
	 * @param blnWrite
	 *            true for write, false for read
	 */
	public void printMsgBody(byte[] mhead, byte[] mbody, boolean blnWrite) {

		// Head and body are both hex-encoded, at a cost that grows with message size. The
		// info-level check keeps that work off the normal path.
		if (USPServiceDebug.isInfoLog()) {

			if (blnWrite) {

				USPServiceDebug.i("(sockWriteMsg) head: " + USPServicePubFunc.bytes2HexString(mhead) + "body: "
						+ USPServicePubFunc.bytes2HexString(mbody));

			} else {

				USPServiceDebug.i("(sockReadMsg) head: " + USPServicePubFunc.bytes2HexString(mhead) + "body: "
						+ USPServicePubFunc.bytes2HexString(mbody));
			}
		}
	}
}
