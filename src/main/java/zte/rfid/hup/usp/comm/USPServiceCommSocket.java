/*
 * Runs request/response exchanges over one TCP connection whose host, port and default timeout
 * come from USPServicePubDef. interAction opens the socket when needed, stamps the request with
 * the next sequence number and writes its header and then its body. It then reads whole messages
 * until one matches the expected id, type and subType; interActionContinue does the same reading
 * without sending anything. readMsg rebuilds each message across partial reads using the msgHead,
 * needLen and readLen fields, and any failed exchange closes the socket.
 */
package zte.rfid.hup.usp.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

import zte.rfid.hup.usp.USPServiceErrorDef;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.print.USPServiceDebug;

/**
 * USP Communication By Socket
 */

public class USPServiceCommSocket extends USPServiceComm {

    /**
     * Only a successful open sets this and close clears it; both exchange methods check it before
     * touching the streams.
     */
    private boolean         isOpen = false;
    private int             seq = 0;
    private Socket          sock;
    private InputStream     sockIn;
    private OutputStream    sockOut;
    /**
     * The message most recently parsed by readMsg; callers inspect it only after readMsg returns
     * 0.
     */
    private USPServiceCommMsg    msg = null;
    private byte[]          msgHead = new byte[USPServicePubDef.USP_COMM_MSG_HEAD_SIZE];
    /**
     * The number of bytes still wanted for the current part: the header size first, then the body
     * length once the header has been parsed.
     */
    private int             needLen = msgHead.length;
    /**
     * The number of bytes already received for the current message, counting header and body
     * together.
     */
    private int             readLen = 0;

    public USPServiceCommSocket() {

    }

    public int open() {
        int         ret = 0;

        USPServiceDebug.d("(sockOpen) running......");

        if (isOpen) {

            return 0;
        }
        
        try {

            sock = new Socket(USPServicePubDef.USP_COMM_HOST, USPServicePubDef.USP_COMM_PORT);
            sock.setTcpNoDelay(true);
            sock.setSoTimeout(USPServicePubDef.USP_COMM_DEFAULT_TIMEOUT);
            sockIn = sock.getInputStream();
            sockOut = sock.getOutputStream();
            isOpen = true;

        } catch (IOException ex) {
        	
            USPServiceDebug.d("(sockOpen) error! info = " + ex.toString());
            
            ret = USPServiceErrorDef.USP_ERR_COMM_IO;
        }
        
        return ret;
    }

    public void close() {
    	
        USPServiceDebug.d("(sockClose) running, isOpen = " + isOpen);
        
        if (!isOpen) {
        	
            return;
        }

        // This is cleared before closing, so even if close throws, the object counts as closed and
        // the next interAction reconnects.
        isOpen = false;
        
        try {
        
        	sock.close();
        	
        } catch (IOException ex) {

            USPServiceDebug.d("(sockClose) error! info = " + ex.toString());
        }
    }

    private int writeMsg(USPServiceCommMsg msg) {
    	
        int    ret = 0;

        USPServiceDebug.d("(sockWriteMsg) running, isOpen = " + isOpen);

        // sock print msg
        printMsgHead(msg, true);

        try {

            byte[] mhead = msg.getHead();
            
            sockOut.write(mhead);
            
            // An empty body is skipped, so only the header is sent.
            if (msg.getLength() > 0) {
            	
            	sockOut.write(msg.getBody());
            }
            
            sockOut.flush();
            
            // sock print msg
            printMsgBody(mhead, msg.getBody(), true);

        } catch (IOException ex) {
        	
            USPServiceDebug.d("(sockClose) error! info = " + ex.toString());
            
            ret = USPServiceErrorDef.USP_ERR_COMM_WRITE;
        }
        
        return ret;
    }

    private int readMsg() {
    	
        int     ret = 0;

        USPServiceDebug.d("(sockReadMsg) running, isOpen = " + isOpen);

        try {
        	
            int     len = 0;

            while (needLen > 0) {
            	
                USPServiceDebug.d("(sockReadMsg) needLen = " + needLen);
                USPServiceDebug.d("(sockReadMsg) readLen = " + readLen);
            	
                // While readLen is below the header size, bytes go into msgHead at offset readLen;
                // after that they go into the body at offset readLen minus the header size.
                if (msgHead.length > readLen) {                 // do read msg head
                	
                    len = sockIn.read(msgHead, readLen, needLen);

                    USPServiceDebug.d("(sockReadMsg) read head len = " + len);
                    
                } else {                                        // do read msg body
                	
                    // For example, with a 6-byte body and readLen at the header size plus 4, this
                    // call reads the last 2 bytes into body offsets 4 and 5.
                    len = sockIn.read(msg.getBody(), readLen - msgHead.length, needLen);
                
                    USPServiceDebug.d("(sockReadMsg) read body len = " + len);
                }

                // the peer closed the connection
                if (len < 0) {

                    throw new IOException("end of stream");
                }

                readLen += len;
                
                needLen -= len;

                // This is true once per message, right after the last header byte arrives. Parsing
                // then switches needLen to the body length, and a zero-length body ends the loop
                // at once.
                if (msgHead.length == readLen) {
                	
                    try {

                        msg = new USPServiceCommMsg(msgHead);

                    } catch (IllegalArgumentException ex) {

                        // A bad length is reported as USP_ERR_COMM_READ, the same as a broken
                        // read.
                        throw new IOException(ex.getMessage());
                    }
                    
                    needLen = msg.getLength();
                    
                    printMsgHead(msg, false);
                }
            }

            // sock print msg
            printMsgBody(msgHead, msg.getBody(), false);

        } catch (IOException ex) {

            // Socket read timeouts also end up here, because SocketTimeoutException is an
            // IOException.
            USPServiceDebug.d("(sockReadMsg) error! info = " + ex.toString());
            
            ret = USPServiceErrorDef.USP_ERR_COMM_READ;
        }
        
        // message done, reset the read state
        needLen = msgHead.length;
        
        readLen = 0;
        
        return ret;
    }

    private int setTimeout(int timeout) {
    	
        int     ret = 0;

        try {

            sock.setSoTimeout(timeout);

        } catch (SocketException ex) {

            USPServiceDebug.d("(sockSetTimeout) error! info = " + ex.toString());
            
            ret = USPServiceErrorDef.USP_ERR_COMM_IO;
        }
        
        return ret;
    }

    public int getSeq() {
    	
        // The counter is incremented before use, so the first request gets sequence 1.
        return ++seq;
    }
    
    public int interAction(USPServiceCommMsg msgRequest, USPServiceCommMsg msgResponse) {
    	
        return interAction(msgRequest, msgResponse, USPServicePubDef.USP_COMM_DEFAULT_TIMEOUT);
    }

    public int interAction(USPServiceCommMsg msgRequest, USPServiceCommMsg msgResponse, int timeout) {
    	
        USPServiceDebug.d("(sockInterAction) running......");
        
        int     ret = 0;

        if (!isOpen) {  // closed after an earlier error, or never opened
        	
            ret = open();
            
            USPServiceDebug.d("(sockInterAction) open ret = " + ret);
            
            if (ret != 0) {
            	
                return ret;
            }
        }

        // The timeout stays on the socket after the call; a value of 0 lets reads block with no
        // limit.
        ret = setTimeout(timeout);

        USPServiceDebug.d("(sockInterAction) setTimeout ret = " + ret);

        if (ret != 0) {
        	
            return ret;
        }

        // Replies are not matched on sequence number, only on id, type and subType.
        msgRequest.setSeq(getSeq());

        ret = writeMsg(msgRequest);

        USPServiceDebug.d("(sockInterAction) writeMsg ret = " + ret);

        // A null msgResponse means send only, with no reply read. Any message that does not match
        // is read and discarded.
        while ((ret == 0) && (null != msgResponse)) {

            ret = readMsg();

            USPServiceDebug.d("(sockInterAction) readMsg ret = " + ret);
            
            if ((ret == 0) &&
                (msg.getId() == msgResponse.getId()) &&
                (msg.getType() == msgResponse.getType()) &&
                (msg.getSubType() == msgResponse.getSubType())) {

                // The response receives the received message's own body array, not a copy.
                msgResponse.setBody(msg.getBody());
                
                break;
            }
        }
        
        USPServiceDebug.d("(sockInterAction) ret = " + ret);
        
        if (ret != 0) {
        	
            // After any error the socket is closed, so the next interAction reopens it while
            // interActionContinue refuses to run.
            close();
        }
        
        return ret;
    }

    public int interActionContinue(USPServiceCommMsg msgResponse) {
    	
        return interActionContinue(msgResponse, USPServicePubDef.USP_COMM_DEFAULT_TIMEOUT);
    }

    public int interActionContinue(USPServiceCommMsg msgResponse, int timeout) {
    	
        USPServiceDebug.d("(sockInterActionContinue) running......");
        
        int     ret = 0;

        if (!isOpen) {  // closed after an earlier error, or never opened
        	
            // Does not reopen, since there is no request to resend; it fails with -995 (not open)
            // instead.
            return USPServiceErrorDef.USP_ERR_COMM_NOT_OPEN;
        }
        
        ret = setTimeout(timeout);

        USPServiceDebug.d("(sockInterActionContinue) setTimeout ret = " + ret);
        
        if (ret != 0) {
        	
            return ret;
        }

        // Reads further replies on the connection, such as later messages after an earlier
        // interAction, without writing anything.
        while ((ret == 0) && (null != msgResponse)) {

            ret = readMsg();

            USPServiceDebug.d("(sockInterActionContinue) readMsg ret = " + ret);

            if ((ret == 0) &&
                (msg.getId() == msgResponse.getId()) &&
                (msg.getType() == msgResponse.getType()) &&
                (msg.getSubType() == msgResponse.getSubType())) {

                msgResponse.setBody(msg.getBody());
                
                break;
            }
        }
        
        USPServiceDebug.d("(sockInterActionContinue) ret = " + ret);
        
        if (ret != 0) {
        	
            close();
        }
        
        return ret;
    }
}
