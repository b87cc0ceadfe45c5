// Stands in for the applet host: it does a page's part for Humidity and no more.
// Start it on the built classes: java -cp target/classes examples/AppletHost.java [param0]
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class AppletHost
{
  public static void main(String args[])
  {
    // The page parameter param0 is the display mode: -1, 0 or 1.
    String param0=(args.length>0) ? args[0] : "0";
    Humidity applet=new Humidity();
    applet.setStub(new AppletStub()
      {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return null; }
        public URL getCodeBase() { return null; }
        public String getParameter(String name) { return name.equals("param0") ? param0 : null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width,int height) {}
      });
    JFrame frame=new JFrame("Humidity (applet)");
    frame.getContentPane().add(applet);
    frame.setSize(700,550);
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
