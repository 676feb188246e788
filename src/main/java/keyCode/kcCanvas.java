/*
 * Shows the integer code of the most recently released key, centered in black on a white full
 * screen, followed by the FileConnection API version property or N/A.
 */
package keyCode;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class kcCanvas extends Canvas {

  int lastKey, width, height;
  String FCOP;

  public kcCanvas() {
    FCOP = System.getProperty("microedition.io.file.FileConnection.version");
    // The leading space separates the suffix from the key number, so the first paint reads "0
    // FCOP:N/A" when the property is absent.
    FCOP = " FCOP:" + ((FCOP!=null)?FCOP:"N/A");
    setFullScreenMode(true);
    // The size is read once, after full-screen mode is set; paint relies on these cached values.
    width = getWidth();
    height = getHeight();
    lastKey = 0;
  }

  public void paint(Graphics g) {
    g.setColor(0xff, 0xff, 0xff);
    g.fillRect(0, 0, width, height);

    g.setColor(0x00, 0x00, 0x00);
    String s = Integer.toString(lastKey) + FCOP;
    g.drawString(s,  width/2 - g.getFont().stringWidth(s)/2,
        height/2 - g.getFont().getHeight()/2, Graphics.TOP | Graphics.LEFT);
  }

  protected void keyPressed(int keyCode) {
  }

  protected void keyReleased(int keyCode) {
    // Only a release records the code; press and repeat are ignored.
    lastKey = keyCode;
    repaint();
  }

  protected void keyRepeated(int keyCode) {
  }

  protected void pointerDragged(int x, int y) {
  }

  protected void pointerPressed(int x, int y) {
  }

  protected void pointerReleased(int x, int y) {
  }

}
