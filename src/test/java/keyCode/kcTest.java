/*
 * Starts kcMIDlet in the headless MicroEmulator and checks its kcCanvas after key, pause/start and
 * command events sent through DisplayAccess. Each test calls start, which stores the display
 * access in mAcc. Each event is followed by settle, so the assertions read fields only after the
 * event thread has handled it.
 */
package keyCode;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.*;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.microemu.*;
import org.microemu.app.Headless;

public class kcTest {

  DisplayAccess mAcc;

  /**
   * The result is cast to kcCanvas, so start fails if the MIDlet shows any other displayable.
   */
  kcCanvas start() throws Exception {
    Headless.main(new String[] {"--appclassloader", "system", "keyCode.kcMIDlet"});
    mAcc = MIDletBridge.getMIDletAccess().getDisplayAccess();
    settle();
    return (kcCanvas) mAcc.getCurrent();
  }

  // Waits until the emulator's event thread has handled what was sent before.
  void settle() throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    mAcc.getDisplay().callSerially(done::countDown);
    assertTrue(done.await(5, TimeUnit.SECONDS));
  }

  @Test
  public void start_showsZeroFullScreen() throws Exception {
    kcCanvas c = start();
    assertTrue(mAcc.isFullScreenMode());
    assertEquals(c.getHeight(), c.height);
    assertEquals("0 FCOP:N/A", c.lastKey + c.FCOP);
    System.setProperty("microedition.io.file.FileConnection.version", "1.0");
    // A second start reads the property set just above. Clearing it afterward keeps later tests at
    // the N/A case.
    assertEquals(" FCOP:1.0", start().FCOP);
    System.clearProperty("microedition.io.file.FileConnection.version");
  }

  @Test
  public void key_releaseShowsItsCode() throws Exception {
    kcCanvas c = start();
    mAcc.keyPressed(49);
    mAcc.keyRepeated(49);
    settle();
    // Press and repeat alone leave lastKey at 0.
    assertEquals(0, c.lastKey);
    mAcc.keyReleased(49);
    settle();
    assertEquals(49, c.lastKey);
  }

  @Test
  public void pause_startShowsNewCanvas() throws Exception {
    kcCanvas c = start();
    mAcc.keyReleased(49);
    settle();
    MIDletBridge.getMIDletAccess().pauseApp();
    MIDletBridge.getMIDletAccess().startApp();
    settle();
    // Resuming replaces the canvas, and the new one starts with lastKey 0.
    assertNotSame(c, mAcc.getCurrent());
    assertEquals(0, ((kcCanvas) mAcc.getCurrent()).lastKey);
  }

  @Test
  public void exit_endsMIDlet() throws Exception {
    kcCanvas c = start();
    // getCommands is not public, so it is reached by reflection.
    Method commands = Displayable.class.getDeclaredMethod("getCommands");
    commands.setAccessible(true);
    mAcc.commandAction((Command) ((Vector) commands.invoke(c)).get(0), c);
    // Polls up to 50 times at 100 ms, about 5 seconds, for the MIDlet to stop being current.
    for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() instanceof kcMIDlet; i++)
      Thread.sleep(100);
    assertFalse(MIDletBridge.getCurrentMIDlet() instanceof kcMIDlet);
  }
}
