/*
 * Boots the game in MicroEmulator's headless host and drives it through the host's display and
 * MIDlet access. The tests share one MIDlet and one display, so each test starts from the state
 * the previous test left behind.
 */
import java.util.Vector;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.*;
import static org.junit.Assert.*;

/** Runs the game in MicroEmulator's headless host, one MIDlet for the JVM: exit comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AlpsFarmTest implements CDomission {

	static AlpsFarm midlet;

	@BeforeClass
	public static void start() {
		org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "AlpsFarm"});
		midlet=(AlpsFarm) MIDletBridge.getCurrentMIDlet();
	}

	static Displayable current() throws Exception {
		// Waits half a second so that display changes already requested have taken effect before
		// the current screen is read.
		Thread.sleep(500);
		return Display.getDisplay(midlet).getCurrent();
	}

	static DisplayAccess host() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** The strings that the current canvas paints, in order. */
	static Vector drawn() throws Exception {
		final Vector strings=new Vector();
		((AlpsFarmCanvas) current()).paint(new Graphics() {
			public void setColor(int rgb) {}
			public void fillRect(int x, int y, int w, int h) {}
			public void drawString(String s, int x, int y, int anchor) { strings.addElement(s); }
		});
		return strings;
	}

	@Test
	public void a_startShowsNameOverMissionsFromTheFirst() throws Exception {
		Vector strings=drawn();
		assertEquals(DO_GAME_NAME, strings.elementAt(0));
		assertEquals(DO_MISSION_NAME[0], strings.elementAt(1));
		assertEquals(DO_MISSION_INFO[0], strings.elementAt(2));
	}

	@Test
	public void b_arrowsScrollWithinFirstAndLastMission() throws Exception {
		Canvas canvas=(Canvas) current();
		int up=canvas.getKeyCode(Canvas.UP), down=canvas.getKeyCode(Canvas.DOWN);
		// UP at top 0 is ignored, so the first row still shows mission 0.
		host().keyPressed(up);
		assertEquals(DO_MISSION_NAME[0], drawn().elementAt(1));
		host().keyPressed(down);
		assertEquals(DO_MISSION_NAME[1], drawn().elementAt(1));
		// Starting from mission 1, DO_MISSION_NUM more presses go past the last index, which
		// checks that scrolling stops at DO_MISSION_NUM-1.
		for (int i=0; i<DO_MISSION_NUM; i++)
			host().keyPressed(down);
		assertEquals(DO_MISSION_NAME[DO_MISSION_NUM-1], drawn().elementAt(1));
	}

	@Test
	public void c_restartShowsANewGameCanvas() throws Exception {
		AlpsFarmCanvas before=(AlpsFarmCanvas) current();
		// Passes the canvas's own Command object because commandAction matches commands by
		// identity.
		host().commandAction(before.restartCommand, before);
		Displayable after=current();
		assertTrue(after instanceof AlpsFarmCanvas);
		assertNotSame(before, after);
	}

	@Test
	public void d_startAfterPauseBringsTheGameCanvasBack() throws Exception {
		Displayable game=current();
		// Covers the game canvas with another screen, then pauses and restarts the MIDlet to check
		// that the game canvas comes back instead of the Form.
		Display.getDisplay(midlet).setCurrent(new Form("other"));
		MIDletAccess access=MIDletBridge.getMIDletAccess(midlet);
		access.pauseApp();
		access.startApp();
		assertSame(game, current());
	}

	@Test
	public void e_exitEndsTheGame() throws Exception {
		AlpsFarmCanvas canvas=(AlpsFarmCanvas) current();
		host().commandAction(canvas.exitCommand, canvas);
		Thread.sleep(500);
		// After exit, the emulator no longer reports this MIDlet as the current one.
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
