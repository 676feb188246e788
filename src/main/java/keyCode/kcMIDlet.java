/*
 * Shows a new kcCanvas with an Exit command and handles that command by ending the MIDlet.
 */
package keyCode;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class kcMIDlet extends MIDlet implements CommandListener{

  Display mDisp;
  kcCanvas mCnv;

  public void startApp() {
    mDisp = Display.getDisplay(this);
    // A new canvas is built on every startApp call, so resuming after a pause shows 0 again.
    mCnv = new kcCanvas();
    mCnv.addCommand(new Command("Exit", Command.EXIT, 1));
    mCnv.setCommandListener(this);
    mDisp.setCurrent(mCnv);
  }

  public void pauseApp() {
    notifyPaused();
  }

  public void destroyApp(boolean unconditional) {
    // The screen is cleared before the platform is told the MIDlet has ended.
    mDisp.setCurrent(null);
    notifyDestroyed();
  }

  public void commandAction(Command c, Displayable s) {
    if (c.getLabel() == "Exit")
      destroyApp(false);
  }
}
