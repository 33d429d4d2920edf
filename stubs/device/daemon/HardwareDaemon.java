package daemon;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the terminal's hardware daemon, a device. It listens on 127.0.0.1:9050 and takes
 * one connection after another. Each request frame (16-byte little-endian head: 0x5AA5, two bytes,
 * a reserved short, id, length = body + 4, seq, type, subType; then the body) is kept for the
 * caller and answered with the frames the caller queued for its id, type and subType, each answer
 * used once. It knows no message layouts: the caller gives the bodies. A request with nothing
 * queued gets no answer; an answer of no frames closes the link instead.
 */
public class HardwareDaemon implements Closeable {

	public static final class Frame {
		public final int id;
		public final int type;
		public final int subType;
		public final byte[] body;

		public Frame(int id, int type, int subType, byte[] body) {
			this.id = id;
			this.type = type;
			this.subType = subType;
			this.body = body;
		}
	}

	private final ServerSocket server = new ServerSocket();
	private final Thread thread = new Thread(this::serve, "hardware-daemon");
	private final List<Frame> requests = new ArrayList<>();
	private final Map<List<Integer>, Deque<Frame[]>> answers = new HashMap<>();
	private Socket link = null;
	private int closedLinks = 0;

	public HardwareDaemon() throws IOException {
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress("127.0.0.1", 9050));
		thread.setDaemon(true);
		thread.start();
	}

	public synchronized void answer(int id, int type, int subType, Frame... frames) {
		answers.computeIfAbsent(Arrays.asList(id, type, subType), k -> new ArrayDeque<>()).add(frames);
	}

	public synchronized List<Frame> requests() {
		return new ArrayList<>(requests);
	}

	public synchronized int closedLinks() {
		return closedLinks;
	}

	/**
	 * Waits up to ms for the condition, which is checked whenever a request arrives or a link
	 * closes.
	 */
	public synchronized boolean await(BooleanSupplier condition, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				return false;
			}
			wait(left);
		}
		return true;
	}

	/**
	 * Returns once the serving thread has ended: until its accept returns, a closed listener still
	 * takes connections.
	 */
	public void close() throws IOException {
		synchronized (this) {
			server.close();
			if (link != null) {
				link.close();
			}
		}
		try {
			thread.join();
		} catch (InterruptedException ex) {
			throw new InterruptedIOException();
		}
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				synchronized (this) {
					link = socket;
					if (server.isClosed()) {
						socket.close();
					}
				}
				DataInputStream in = new DataInputStream(socket.getInputStream());
				OutputStream out = socket.getOutputStream();
				Frame request;
				while ((request = read(in)) != null) {
					Frame[] answer;
					synchronized (this) {
						requests.add(request);
						Deque<Frame[]> queued = answers.get(Arrays.asList(request.id, request.type, request.subType));
						answer = (queued == null) ? null : queued.poll();
						notifyAll();
					}
					if (answer == null) {
						continue;
					}
					if (answer.length == 0) {
						break;
					}
					for (Frame frame : answer) {
						out.write(write(frame));
					}
					out.flush();
				}
			} catch (IOException ex) {
				// the link or the daemon was closed
			}
			synchronized (this) {
				closedLinks++;
				notifyAll();
			}
		}
	}

	private static Frame read(DataInputStream in) throws IOException {
		byte[] head = new byte[16];
		try {
			in.readFully(head);
		} catch (EOFException ex) {
			return null;
		}
		ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
		byte[] body = new byte[(b.getShort(8) & 0xffff) - 4];
		in.readFully(body);
		return new Frame(b.getShort(6) & 0xffff, b.getShort(12) & 0xffff, b.getShort(14) & 0xffff, body);
	}

	private static byte[] write(Frame frame) {
		ByteBuffer b = ByteBuffer.allocate(16 + frame.body.length).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 0x5AA5).put((byte) 0).put((byte) 0).putShort((short) 0);
		b.putShort((short) frame.id).putShort((short) (frame.body.length + 4)).putShort((short) 0);
		b.putShort((short) frame.type).putShort((short) frame.subType).put(frame.body);
		return b.array();
	}
}
