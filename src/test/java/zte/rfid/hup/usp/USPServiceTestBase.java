/*
 * Base for the service tests. Each test gets a fresh HardwareDaemon, then a created
 * USPServiceAction reached through a binder with no local interface, so every call goes through
 * Parcel marshalling. Subclasses register replies on daemon, call service, then check
 * daemon.requests() with assertRequest. After each test the service is destroyed before the daemon
 * closes.
 */
package zte.rfid.hup.usp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import daemon.HardwareDaemon;

/**
 * Starts the daemon stand-in, then creates and binds USPServiceAction as Android does, and reaches
 * it as a client in another process: every argument and result crosses as a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class USPServiceTestBase
{
	protected HardwareDaemon daemon;
	protected ServiceController<USPServiceAction> controller;
	/**
	 * The AIDL proxy, replaced whenever startService runs again.
	 */
	protected USPService service;

	@Before
	public void bind() throws Exception
	{
		daemon = new HardwareDaemon();
		startService();
	}

	protected void startService()
	{
		// Only create() runs here; onBind is called directly below instead of through
		// controller.bind().
		controller = Robolectric.buildService(USPServiceAction.class, new Intent("zte.rfid.hup.usp.USPService")).create();
		service = USPService.Stub.asInterface(new RemoteBinder(controller.get().onBind(controller.getIntent())));
	}

	@After
	public void unbind() throws Exception
	{
		controller.unbind().destroy();
		daemon.close();
	}

	protected static byte[] bytes(int... values)
	{
		// Keeps the low 8 bits of each value, so 0xde becomes (byte) -34 and 0x12345 would become
		// 0x45.
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++)
			bytes[i] = (byte) values[i];
		return bytes;
	}

	protected static HardwareDaemon.Frame frame(int id, int type, int subType, int... body)
	{
		return new HardwareDaemon.Frame(id, type, subType, bytes(body));
	}

	/**
	 * Asserts the n-th request the daemon read: module id, type, subType and body.
	 */
	protected void assertRequest(int n, int id, int type, int subType, byte[] body)
	{
		// n counts from 0 in arrival order; with fewer than n+1 requests, get throws an index
		// exception.
		HardwareDaemon.Frame request = daemon.requests().get(n);
		assertEquals(id, request.id);
		assertEquals(type, request.type);
		assertEquals(subType, request.subType);
		assertArrayEquals(body, request.body);
	}

	/**
	 * A binder of another process: it has no local interface, so the client talks through the
	 * AIDL proxy and the service's binder reads the Parcel.
	 */
	private static class RemoteBinder extends Binder
	{
		private final IBinder target;

		RemoteBinder(IBinder target)
		{
			this.target = target;
		}

		@Override
		public IInterface queryLocalInterface(String descriptor)
		{
			// Returning null makes Stub.asInterface build the proxy instead of handing back the
			// service object.
			return null;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			// Forwards the marshalled call to the service's own binder.
			return target.transact(code, data, reply, flags);
		}
	}
}
