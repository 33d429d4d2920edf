/*
 * Holds one framed message: a fixed header carrying id, seq, type and subType, plus a body byte
 * array. getHead writes the length field as the body length plus 4. The byte[] constructor
 * reverses this and sizes an empty body from the received length, so a reader can fill the body
 * afterwards.
 */
package zte.rfid.hup.usp.comm;

import zte.rfid.hup.usp.USPServiceFactory;
import zte.rfid.hup.usp.USPServicePubDef;
import zte.rfid.hup.usp.serialize.USPSerializeParcel;

/**
 * USP Communication Message
 */

public class USPServiceCommMsg {

    private int     id = 0;
    private int     seq = 0;
    private int     type = 0;
    private int     subType = 0;
    private byte[]  body = null;
    
    public USPServiceCommMsg() {
    	
    }
    
	public USPServiceCommMsg(byte[] head) {

		USPSerializeParcel sp = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMM_SERIALIZE_FLAG);
		sp.writeByteArray(head);
		
		// The first four header fields are read only to move past them; their values are not kept.
		sp.readShortInt();
		sp.readByte();
		sp.readByte();
		sp.readShortInt();
		
		id          = sp.readShortInt();
        int length  = sp.readShortInt();
        // A length below 4 would give a negative body size, so it is rejected here and readers can
        // treat a corrupt header as an error.
        if (length < 4) {
            throw new IllegalArgumentException("invalid message length: " + length);
        }
        // For example, a length field of 10 gives a 6-byte body, and a field of exactly 4 gives an
        // empty body.
        body        = new byte[length-4];
        seq         = sp.readShortInt();
        type        = sp.readShortInt();
        subType     = sp.readShortInt();
	}

    // Getter
    
    public int getId() {
    	
        return id;
    }

    public int getLength() {
    	
    	// A message made with the no-argument constructor has no body until setBody is called, and
    	// it counts as zero length.
    	if(body == null) {
    		
    		return 0;
    	}
    	
        return body.length;
    }

    public int getSeq() {
    	
        return seq;
    }

    public byte[] getBody() {
    	
        return body;
    }

    public int getType() {
    	
        return type;
    }

    public int getSubType() {
    	
        return subType;
    }

    // Setter

    public void setId(int id) {
    	
        this.id = id;
    }

    public void setSeq(int seq) {
    	
        this.seq = seq;
    }

    public void setBody(byte[] body) {
    	
        this.body = body;
    }

    public void setType(int type) {
    	
        this.type = type;
    }

    public void setSubType(int subType) {
    	
        this.subType = subType;
    }

    // Other Member Functions

    public byte[] getHead() {

		USPSerializeParcel dest = USPServiceFactory.getSerializeParcel(USPServicePubDef.USP_COMM_SERIALIZE_FLAG);
		dest.writeShortInt(23205);
		dest.writeByte((byte)0);
		dest.writeByte((byte)0); // reserved
		dest.writeShortInt(0); // reserved
		dest.writeShortInt(id);
		// This mirrors the constructor, so a 6-byte body is written with a length of 10.
		dest.writeShortInt(getLength()+4);
		dest.writeShortInt(seq);
		dest.writeShortInt(type);
		dest.writeShortInt(subType);
		
		return dest.getObjectBytes();
    }
}
