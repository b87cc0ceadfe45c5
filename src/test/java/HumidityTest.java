/*
 * Tests drive Humidity as a window without showing it: start sets the shared statics, builds the
 * panel into a frame, lays it out and paints it offscreen. Tests then change combo selections,
 * dispatch mouse events straight to the chart panels, or give an applet stub a page parameter.
 * They check fields, label texts and pixel colours in the painted images. Static state carries
 * over between tests, so each test sets the mode itself before building a panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HumidityTest
{
// ----------------------------------------------------------------------
// main() と同じ組み立て（表示はしない）
// ----------------------------------------------------------------------
  static Humidity start(int mode)
  {
    // Both statics are shared by every test, so they are set afresh before each construction
    // rather than left from an earlier test.
    Humidity.appletMode=0;
    Humidity.param0=mode;
    Humidity p=new Humidity("Win");
    JFrame frame=new JFrame();
    frame.getContentPane().add(p);
    // The window is made at its final size, so no late resize from the display races the tests.
    frame.setSize(700,550);
    // addNotify creates the frame's native resources without showing it, so validate can give the
    // children real sizes; a zero-sized child would make the BufferedImage constructor in paint
    // throw.
    frame.addNotify();
    frame.validate();
    paint(p);
    return p;
  }

  // Paints the charts as they are laid out; returns the last one.
  static BufferedImage paint(Humidity p)
  {
    // Stays null, and is returned as null, when the container holds no components.
    BufferedImage img=null;
    for (Component c : p.pC.getComponents())
    {
      // Each image matches the child's laid-out size, so pixel coordinates in the tests line up
      // with the chart's own.
      img=new BufferedImage(c.getWidth(),c.getHeight(),BufferedImage.TYPE_INT_RGB);
      c.paint(img.getGraphics());
    }
    return img;
  }

  static void mouse(JPanel c,int id,int x,int y)
  {
    // The event has modifiers 0, a click count of 1 and no popup flag; dispatchEvent hands it to
    // the listeners on the calling thread before returning.
    c.dispatchEvent(new MouseEvent(c,id,0,0,x,y,1,false));
  }

// ----------------------------------------------------------------------
// 起動モード
// ----------------------------------------------------------------------
  @Test
  public void startsInMode0WithRoomAndTable()
  {
    Humidity p=start(0);
    assertEquals(85.95,p.V,0.01);
    assertEquals(4392,p.Wmax,1);
    assertEquals("20℃",p.labS[0][5].getText());
    assertEquals("23",p.labS[1][5].getText());
    assertEquals("1488",p.labS[2][5].getText());
  }

  @Test
  public void startsInModeMinus1PerCubicMetre()
  {
    Humidity p=start(-1);
    assertEquals("0～100℃",p.cbT.getSelectedItem());
    assertEquals(3,((GridLayout)p.pN.getLayout()).getColumns());
    assertEquals(1.0,p.V,0);
    assertEquals(100.0,p.w0,0);
    assertEquals(594.3,p.Wmax,0.1);
  }

  @Test
  public void startsInMode1WithAddedWaterChart()
  {
    Humidity p=start(1);
    assertSame(p.pC2,p.pC.getComponent(1));
    BufferedImage img=paint(p);
    // The current humidity 45 % is drawn in red from the humidity axis.
    int w=img.getWidth(), h=img.getHeight();
    // For a width of 680, the margin is 85 and the plot is 510 wide; 510*45/100.0 is 229.5, cut to
    // 229, so x is 314.
    int x=w/8+(int)((w-2*(w/8))*45/100.0);
    assertEquals(Color.red.getRGB(),img.getRGB(x,h-h/8-1));
  }

// ----------------------------------------------------------------------
// 選択肢
// ----------------------------------------------------------------------
  @Test
  public void formulaChoiceChangesPressureTable()
  {
    Humidity p=start(0);
    p.cbK.setSelectedItem("ﾜｸﾞﾅｰ(Wagner)の式");
    paint(p);
    assertEquals(1013.8,Double.parseDouble(p.labS[1][13].getToolTipText()),0.1);
    p.cbK.setSelectedItem("ﾃﾃﾝｽ(Tetens)の式");
    paint(p);
    assertEquals(1021.9,Double.parseDouble(p.labS[1][13].getToolTipText()),0.1);
  }

  @Test
  public void temperatureRangeChoice()
  {
    Humidity p=start(0);
    p.cbT.setSelectedItem("-20～30℃");
    assertEquals(-20,p.t1);
    assertEquals(30,p.t2);
  }

  @Test
  public void roomAndCurrentStateChoices()
  {
    Humidity p=start(0);
    p.cbA.setSelectedItem("6畳");
    p.cbH.setSelectedItem("2.1m");
    p.cbT0.setSelectedItem("30 ℃");
    p.cbW0.setSelectedItem("60 ％");
    assertEquals(20.83,p.V,0.01);
    assertEquals(30.0,p.t0,0);
    assertEquals(60.0,p.w0,0);
    // The first area is already in m2, not in tatami.
    p.cbA.setSelectedItem("1 m2");
    assertEquals(2.1,p.V,1e-9);
  }

// ----------------------------------------------------------------------
// マウス
// ----------------------------------------------------------------------
  @Test
  public void pointerSetsAndClearsCrossHair()
  {
    Humidity p=start(1);
    int w=p.pC1.getWidth(), h=p.pC1.getHeight();
    mouse(p.pC1,MouseEvent.MOUSE_MOVED,w/2,h/2);
    assertEquals(w/2,p.xpos1);
    assertEquals(h/2,p.ypos1);
    // A point in the corner, inside the margin, is expected to clear the stored x to 0.
    mouse(p.pC1,MouseEvent.MOUSE_MOVED,1,1);
    assertEquals(0,p.xpos1);
    mouse(p.pC2,MouseEvent.MOUSE_MOVED,w/2,h/2);
    assertEquals(w/2,p.xpos2);
    // The last image is the second chart's, and the first chart's w and h are used for it, so both
    // charts are taken to have the same size.
    assertEquals(Color.green.getRGB(),paint(p).getRGB(w/2,h-h/8-1));
    mouse(p.pC2,MouseEvent.MOUSE_MOVED,w-1,h/2);
    assertEquals(0,p.xpos2);
  }

  @Test
  public void modeButtonCyclesModesWithoutDoublingLists() throws Exception
  {
    Humidity p=start(0);
    // Each press near the bottom-left corner of the first chart is expected to step the mode 0, 1,
    // -1 and back to 0.
    for (int mode : new int[]{1,-1,0})
    {
      // Pressed and painted in one turn of the event thread: the new panels must be laid out by then.
      SwingUtilities.invokeAndWait(()->
      {
        mouse(p.pC1,MouseEvent.MOUSE_PRESSED,1,p.pC1.getHeight()-1);
        paint(p);
      });
      assertEquals(mode,Humidity.param0);
    }
    // After a full cycle the lists still hold 121 and 101 items, so rebuilding the panels must not
    // append their items again.
    assertEquals(121,p.cbT0.getItemCount());
    assertEquals(101,p.cbW0.getItemCount());
  }

// ----------------------------------------------------------------------
// 規則
// ----------------------------------------------------------------------
  @Test
  public void scaleStepIsTenthHalfOrWholePowerOfTen()
  {
    Humidity p=start(0);
    // Expected pairs: 4392 gives 500, 51 gives 10 and 30 gives 5.
    assertEquals(500,p.getDy(4392));
    assertEquals(10,p.getDy(51));
    assertEquals(5,p.getDy(30));
  }

  /**
   * The timeout fails the test if painting the smallest room never returns.
   */
  @Test(timeout=10000)
  public void smallRoomInMode1PaintsAndReturns()
  {
    Humidity p=start(1);
    p.cbA.setSelectedItem("1 m2");
    p.cbH.setSelectedItem("1m");
    p.cbT0.setSelectedItem("0 ℃");
    paint(p);
  }

// ----------------------------------------------------------------------
// アプレットとしての起動（ホストの役）
// ----------------------------------------------------------------------
  @Test
  public void appletReadsModeFromPageParameter()
  {
    Humidity.appletMode=1;
    Humidity.param0=0;
    Humidity p=new Humidity();
    // The proxy answers only getParameter("param0"), with "-1"; every other call returns null.
    p.setStub((AppletStub)Proxy.newProxyInstance(null,new Class<?>[]{AppletStub.class},
      (o,m,a)->m.getName().equals("getParameter") && a[0].equals("param0") ? "-1" : null));
    p.init();
    // init is expected to turn the page's "-1" into the mode, which gives the three-column layout
    // checked next.
    assertEquals(-1,Humidity.param0);
    assertEquals(3,((GridLayout)p.pN.getLayout()).getColumns());
  }
}
