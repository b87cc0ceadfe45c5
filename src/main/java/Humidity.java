/*
 * Draws, in a Swing window or applet, how much water vapour air can hold at each temperature, for
 * a chosen room or per cubic metre, with a table of saturation pressure and amount underneath.
 * init builds a row of combo boxes, a chart area and the table. Each combo selection runs getVal,
 * which parses the selected texts into shared fields (formula kind, volume, current temperature
 * and humidity, range, Wmax), and then repaints. The chart panels set shared geometry fields
 * before calling paint1 or paint2, and paint1 also refreshes the table through calcAP and calcAG.
 * param0 picks one of three layouts, and chgParam0 cycles it by rerunning init.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

public class Humidity extends JApplet
{
  static String version="[Ver 1.1]";

  /**
   * 1 while running as an applet; main sets 0, which turns on console echo of parsed values and
   * the drawn mode button.
   */
  static int appletMode=1;
  /**
   * Layout mode: -1 shows per-cubic-metre values with a pressure curve, 0 shows a room, and 1 adds
   * the humidity-difference panel.
   */
  static int param0=0;
  /**
   * 0 only during the first init; later inits skip the one-time setup (combo items, default
   * selections, listeners, reading the applet parameter).
   */
  int initF=0;

  Container cont;
  Humidity pf=this;
  JPanel pN=new JPanel();
    JLabel labK=new JLabel("計算式",JLabel.CENTER);
      Object[] itemK={"ﾃﾃﾝｽ(Tetens)の式","ﾜｸﾞﾅｰ(Wagner)の式"};
      JComboBox cbK=new JComboBox(itemK);
    JLabel labT=new JLabel("表示温度範囲",JLabel.CENTER);
      Object[] itemT={"0～100℃","0～50℃","0～40℃","-20～30℃","10～30℃"};
      JComboBox cbT=new JComboBox(itemT);
    JLabel labA=new JLabel("部屋の面積",JLabel.CENTER);
      Object[] itemA={"1 m2","6畳","8畳","10畳","12畳","16畳","20畳","24畳","30畳"};
      JComboBox cbA=new JComboBox(itemA);
    JLabel labH=new JLabel("天井の高さ",JLabel.CENTER);
      Object[] itemH={"1m","2.1m","2.2m","2.3m","2.4m","2.5m","2.6m","2.7m","2.8m","2.9m","3.0m"};
      JComboBox cbH=new JComboBox(itemH);
    JLabel labT0=new JLabel("現状の温度",JLabel.CENTER);
      JComboBox cbT0=new JComboBox();
    JLabel labW0=new JLabel("現状の湿度",JLabel.CENTER);
      JComboBox cbW0=new JComboBox();
  JPanel pC=new JPanel();
    JPanel pC1=new JPanel();
    JPanel pC2=new JPanel();
  JPanel pS=new JPanel();
    JLabel labS0=new JLabel("",JLabel.CENTER);
    JPanel pS1=new JPanel();
    /**
     * Rows are temperature, pressure and amount. Column 0 holds the row titles and columns 1..13
     * hold -20..100 ℃ in steps of 10.
     */
    JLabel labS[][]=new JLabel[3][14];

  /**
   * Both chart panels write these in paint, so they hold the size of whichever panel painted last;
   * the mouse handlers read them.
   */
  int w,h,dx,dy,dx2,x0,y0;
  /**
   * xpos1 or xpos2 at 0 hides that panel's crosshair; kind 0 selects Tetens and 1 selects Wagner
   * in calcP.
   */
  int xpos1=0,ypos1=0,xpos2=0,kind=0;
  /**
   * A is area in m², H is height in m, V = A*H in m³, t0 is in ℃, w0 is in %, and Wmax is the top
   * of the vertical axis in grams.
   */
  double A,H,V,t0,w0,Wmax;
  int t1,t2;
  Border border1,border2;
  DecimalFormat df3=new DecimalFormat("0.000");

  public static void main(String args[])
  {
    appletMode=0;
    // An optional first argument selects the starting layout mode.
    if (args.length>0) param0=Integer.parseInt(args[0]);
    JFrame frame=new JFrame("Humidity: 湿度と水蒸気量の関係 "+version);
    // The String constructor calls init itself, since no applet container will.
    frame.getContentPane().add(new Humidity("Win"));
    frame.setSize(700,550);
    frame.setVisible(true);
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
  }
  public Humidity(){}
  public Humidity(String s)
  {
    init();
  }

  public void init()
  {
    // In applet mode the page must supply a numeric param0.
    if (appletMode==1 && initF==0)
      param0=Integer.parseInt(getParameter("param0"));

    cont=getContentPane();
    cont.setLayout(new BorderLayout());
    border1=BorderFactory.createLineBorder(Color.green,1);
    border2=BorderFactory.createLineBorder(Color.orange,2);

    // Six label/combo pairs fit in two rows of six; mode -1 shows only formula, range and current
    // temperature, so it uses three columns.
    if (param0>=0)
      pN.setLayout(new GridLayout(2,6));
    else
      pN.setLayout(new GridLayout(2,3));

    // cbT0 index i is i-20 ℃, so index 42 below is 22 ℃ and index 40 is 20 ℃; cbW0 index i is i %.
    if (initF==0) for (int i=-20; i<=100; i++) cbT0.addItem(i+" ℃");
    if (initF==0) for (int i=0; i<=100; i++) cbW0.addItem(i+" ％");

    pN.add(labK); setBF1(labK);
    pN.add(labT); setBF1(labT);
    if (param0>=0)
    {
      pN.add(labA); setBF1(labA);
      pN.add(labH); setBF1(labH);
      pN.add(labT0); setBF1(labT0);
      pN.add(labW0); setBF1(labW0);
    }
    else
    {
      pN.add(labT0); setBF1(labT0);
    }

    pN.add(cbK);
    pN.add(cbT);
    if (initF==0) cbT.setSelectedItem("0～40℃");
    if (param0>=0)
    {
      pN.add(cbA); cbA.setMaximumRowCount(20);
      if (initF==0) cbA.setSelectedItem("20畳");
      pN.add(cbH); cbH.setMaximumRowCount(20);
      if (initF==0) cbH.setSelectedItem("2.6m");
      pN.add(cbT0); cbT0.setMaximumRowCount(20);
      if (initF==0) cbT0.setSelectedIndex(42);
      pN.add(cbW0); cbW0.setMaximumRowCount(20);
      if (initF==0) cbW0.setSelectedIndex(45);
    }
    else
    {
      // Overrides the 0～40 default chosen above when starting in mode -1.
      if (initF==0) cbT.setSelectedItem("0～100℃");
      pN.add(cbT0); cbT0.setMaximumRowCount(20);
      if (initF==0) cbT0.setSelectedIndex(40);
    }
    cont.add(pN,BorderLayout.NORTH);
    pN.setBorder(border1);

    pC.setLayout(new GridLayout(1,2));
    pC1=new JPanel()
    {
      public void paint(Graphics g)
      {
        super.paint(g);
        w=getWidth();
        h=getHeight();
        dx=w/8;
        x0=dx;
        dy=h/8;
        y0=h-dy;
        paint1(g);
      }
    };
    pC.add(pC1);
    pC2=new JPanel()
    {
      public void paint(Graphics g)
      {
        super.paint(g);
        w=getWidth();
        h=getHeight();
        dx=w/8;
        x0=dx;
        dy=h/8;
        y0=h-dy;
        paint2(g);
      }
    };
    // With one row fixed, GridLayout gives pC1 the full width when pC2 is absent.
    if (param0==1) pC.add(pC2);
    cont.add(pC);
    pC.setBorder(border2);

    pS.setLayout(new BorderLayout());
    pS.add(labS0,BorderLayout.NORTH);
    pS1.setLayout(new GridLayout(3,14));
      labS[0][0]=new JLabel("温度");
      labS[1][0]=new JLabel("圧(hPa)");
        labS[1][0].setToolTipText("飽和水蒸気圧（hPa）");
      labS[2][0]=new JLabel("量(g)");
        labS[2][0].setToolTipText("飽和水蒸気量（ｇ）");
      for (int i=0; i<3; i++)
        for (int j=1; j<14; j++)
          if (i==0)
            labS[i][j]=new JLabel((j-3)*10+"℃");
          else
            labS[i][j]=new JLabel();
      for (int i=0; i<3; i++)
        for (int j=0; j<14; j++)
        {
          labS[i][j].setHorizontalAlignment(JLabel.CENTER);
          pS1.add(labS[i][j]);
          setBF1(labS[i][j]);
        }
    pS.add(pS1);
    cont.add(pS,BorderLayout.SOUTH);

// itemListener
    ItemListener iL=new ItemListener()
        {
           public void itemStateChanged(ItemEvent e)
           {
              // A combo change fires a DESELECTED event for the old item and a SELECTED event for
              // the new one; skipping the first recomputes only once per change.
              if (e.getStateChange()==ItemEvent.DESELECTED) return;
              getVal();
              repaint();
           }
         };
    if (initF==0) cbK.addItemListener(iL);
    if (initF==0) cbA.addItemListener(iL);
    if (initF==0) cbH.addItemListener(iL);
    if (initF==0) cbT.addItemListener(iL);
    if (initF==0) cbT0.addItemListener(iL);
    if (initF==0) cbW0.addItemListener(iL);

// MouseListener
    pC1.addMouseListener(
      new  MouseAdapter() {
        public void mousePressed(MouseEvent e)
        {
          int x=e.getX(), y=e.getY();
          // Hit area is the bottom-left box that paint1 draws, dx2/2 wide and dy/2 high.
          if (x<=dx2/2 && y>=h-dy/2) chgParam0();
        }
      }
    );
// MouseMotionListener
    pC1.addMouseMotionListener(
      new  MouseMotionAdapter() {
        public void mouseMoved(MouseEvent e)
        {
          int x=e.getX(), y=e.getY();
          // Tracks only inside the frame horizontally and below its top; outside, xpos1=0 removes
          // the crosshair.
          if (x>dx && x<w-dx && y>dy && y<h)
          {
            xpos1=x; ypos1=y;
          }
          else xpos1=0;
          repaint();
        }
      }
    );
    pC2.addMouseMotionListener(
      new  MouseMotionAdapter() {
        public void mouseMoved(MouseEvent e)
        {
          int x=e.getX(), y=e.getY();
          if (x>dx && x<w-dx && y>dy && y<h)
            xpos2=x;
          else xpos2=0;
          repaint();
        }
      }
    );

    // In mode -1 the volume is forced to 1, so the table amounts are per m³.
    if (param0>=0)
      labS0.setText("飽和水蒸気圧（hPa）　＆　飽和水蒸気量（ｇ）");
    else
      labS0.setText("飽和水蒸気圧（hPa）　＆　飽和水蒸気量（ｇ/m3）");

    // Fills the fields before the first paint; listeners are not yet active here on the first run,
    // so the default selections above do not trigger it.
    getVal();
    initF=1;
    repaint();
  }

// ----------------------------------------------------------------------
// kg(T)=217*P(T)/(T+273.15)  (g/m3)
// ----------------------------------------------------------------------
  public double calcG(double t)
  {
    // Converts vapour pressure in hPa to grams per m³. At 20 ℃ Tetens gives about 23.38 hPa, so
    // 217*23.38/293.15 ≈ 17.3 g/m³.
    return 217.0*calcP(t)/(t+273.15);
  }

// ----------------------------------------------------------------------
// Tetens's equation  P(T)=6.1078*10^(7.5T/(T+237.3)) (hPa)
// ----------------------------------------------------------------------
// Wagner's equations Pc=221.2bar=22120kPa
// P=Pc*EXP[(-7.76451*Tr+1.45838*Tr^1.5+-2.7758*Tr^3+-1.23303*Tr^6)/(1-Tr)]
// ----------------------------------------------------------------------
  public double calcP(double t)
  {
    double Pc,Tc,Tr,w1,w2,w3,w4,ret=0.0;
    if (kind==0)
    {
      ret=6.1078*Math.pow(10.0,7.5*t/(t+237.3));
    }
    else
    {
      // 221.2 bar expressed in hPa, so both branches return hPa; Tc is in kelvin.
      Pc=221200;
      Tc=647.3;
      Tr=1.0-(t+273.15)/Tc;
      w1=-7.76451*Tr;
      w2=1.45838*Math.pow(Tr,1.5);
      w3=-2.7758*Math.pow(Tr,3.0);
      w4=-1.23303*Math.pow(Tr,6.0);
      ret=Pc*Math.exp((w1+w2+w3+w4)/(1.0-Tr));
    }
    return ret;
  }

// ----------------------------------------------------------------------
// 表の飽和水蒸気量・飽和水蒸気圧を計算
// ----------------------------------------------------------------------
  public void calcAG()
  {
    // Column i+1 is (i-2)*10 ℃. The label shows the amount for the whole volume V rounded to whole
    // grams, and the tooltip shows the unrounded value.
    for (int i=0; i<13; i++)
    {
      double gx=calcG((i-2)*10.0);
      double af=gx*V;
      labS[2][i+1].setText(""+(int)(af+0.5));
      labS[2][i+1].setToolTipText(""+af);
    }
  }
  public void calcAP()
  {
    for (int i=0; i<13; i++)
    {
      double px=calcP((i-2)*10.0);
      labS[1][i+1].setText(""+(int)(px+0.5));
      labS[1][i+1].setToolTipText(""+px);
    }
  }

// ----------------------------------------------------------------------
// 表示モード変更
// ----------------------------------------------------------------------
  public void chgParam0()
  {
    param0++;
    // Cycles the modes -1 → 0 → 1 → -1. The panels are rebuilt because the layout depends on the
    // mode, and laid out again at once. The combo boxes and their one listener stay.
    if (param0>=2) param0=-1;
    cont.remove(pN); pN=new JPanel();
    cont.remove(pC); pC=new JPanel();
    cont.remove(pS); pS=new JPanel();
    pS1=new JPanel();
    init();
    cont.validate();
  }

// ----------------------------------------------------------------------
// 目盛間隔計算
// ----------------------------------------------------------------------
  public int getDy(double Wmax)
  {
    // The step is a tenth, half or all of the power of ten under Wmax, chosen from the leading
    // ratio D. Example: Wmax 4392 gives tmp 1000 and D 4.39, so the step is 500. It is never under 1,
    // so that the tick loops end when Wmax is under 5.
    int order=(int)(Math.log10(Wmax));
    int tmp=(int)Math.pow(10,order);
    int dy;
    double D=Wmax/tmp;

    if (D<2.0) dy=tmp/10;
    else if (D<5.0) dy=tmp/2;
    else dy=tmp;
    return Math.max(dy,1);
  }

// ----------------------------------------------------------------------
// パラメータ入力
// ----------------------------------------------------------------------
  public void getVal()
  {
    // Each combo text is parsed by dropping its unit suffix: one character for area and height,
    // two ("space + unit") for temperature and humidity.
    int len;
    String str;

//  式種別
    kind=cbK.getSelectedIndex();

//  部屋の面積
    if (cbA.getSelectedIndex()==0) A=1.0;
    else
    {
      str=(String)cbA.getSelectedItem();
      len=str.length();
      A=Double.parseDouble(str.substring(0,len-1));
      if (appletMode==0) System.out.println("A="+A);
      // One 畳 is taken as 100/60.5 ≈ 1.653 m², so 20畳 gives about 33.06 m²; with 2.6 m that makes
      // V ≈ 85.95 m³.
      A=A*(100.0/60.5); // 畳→平米
    }

//  天井の高さ
    str=(String)cbH.getSelectedItem();
    len=str.length();
    H=Double.parseDouble(str.substring(0,len-1));
    if (appletMode==0) System.out.println("H="+H);

//  部屋の体積
    V=A*H;

// 現状の温度
    str=(String)cbT0.getSelectedItem();
    len=str.length();
    t0=Double.parseDouble(str.substring(0,len-2));
    if (appletMode==0) System.out.println("t0="+t0);

// 現状の湿度
    str=(String)cbW0.getSelectedItem();
    len=str.length();
    w0=Double.parseDouble(str.substring(0,len-2));
    if (appletMode==0) System.out.println("w0="+w0);

//  表示温度範囲
    str=(String)cbT.getSelectedItem();
    len=str.length();
    // Splits a range such as "-20～30℃" at ～ into t1=-20 and t2=30, dropping the trailing ℃.
    int index=str.indexOf("～");
    t1=Integer.parseInt(str.substring(0,index));
    t2=Integer.parseInt(str.substring(index+1,len-1));
    if (appletMode==0) System.out.println("T="+t1+"～"+t2);

//  水蒸気量の最大
    Wmax=calcG(t2)*V;

    // Mode -1 works per m³ at saturation: volume 1, current humidity 100, and the axis top is the
    // saturation amount at t2.
    if (param0<0)
    {
      V=1;
      H=1;
      A=1;
      w0=100;
      Wmax=calcG(t2);
    }
  }

// ----------------------------------------------------------------------
// ラベルの幅
// ----------------------------------------------------------------------
  public int getW(Graphics g,String s)
  {
    Font font=g.getFont();
    FontMetrics fmetric=getFontMetrics(font);
    return fmetric.stringWidth(s);
  }

// ----------------------------------------------------------------------
// 飽和水蒸気量・飽和水蒸気圧グラフ作成
// ----------------------------------------------------------------------
  public void paint1(Graphics g)
  {
    int  xf=0,yf=0,x,y,dyW,w3=dx*3/2,yv;
    double G,Gt;

    // Temperatures map linearly from t1..t2 onto x0..w-dx and grams from 0..Wmax onto y0..dy; all
    // drawing below uses these two maps.
    dyW=getDy(Wmax);

// 飽和水蒸気量曲線

    if (param0>=0) g.setColor(Color.blue);
    else g.setColor(Color.black);
    // rh runs through the 10 %…100 % curves. The extra pass at 110 draws the current humidity w0 in
    // red.
    for (int rh=10; rh<=110; rh+=10)
    {
      // Mode -1 draws only the 100 % curve.
      if (param0<0 && rh!=100) continue;
      int rhc=rh;
      if (rh==110)
      {
        rhc=(int)w0;
        g.setColor(Color.red);
      }
      // Clips to the frame so curve segments stay inside it; the clip is cleared before the
      // percent label is drawn at the curve's last point.
      g.setClip(dx,dy,w-2*dx,h-2*dy);
      for (int t=t1; t<=t2; t++)
      {
        x=x0+(w-2*dx)*(t-t1)/(t2-t1);
        Gt=calcG(t)*V*rhc/100.0;
        y=y0-(int)((h-2*dy)*Gt/Wmax);
        // xf and yf still hold the previous curve's end, so the first point of each pass is not
        // joined to it.
        if (t>t1) g.drawLine(xf,yf,x,y);
        xf=x;
        yf=y;
      }
      g.setClip(null);
      if (param0>=0)
        g.drawString(rhc+"%",xf+2,yf);
    }
    if (param0<0)
    {
      g.setColor(Color.blue);
      for (int t=t1; t<=t2; t++)
      {
        x=x0+(w-2*dx)*(t-t1)/(t2-t1);
        G=calcP(t);
        // Pressure is halved to share the gram axis; the blue right-hand labels show 2*j to match.
        y=y0-(int)((h-2*dy)*G/2/Wmax);
        if (t>t1) g.drawLine(xf,yf,x,y);
        xf=x;
        yf=y;
      }
    }

// 横軸（温度軸）

    for (int t=t1; t<=t2; t+=10)
    {
      x=x0+(w-2*dx)*(t-t1)/(t2-t1);
      g.setColor(Color.black);
      g.drawLine(x,y0,x,y0+2);
      g.drawString(""+t,x-5,y0+dy/3);
      g.setColor(Color.gray);
      g.drawLine(x,y0,x,dy);
      // Minor one-degree ticks are left out when a range of 60 ℃ or more is drawn in the
      // half-width mode 1 panel, and after the last major tick.
      if (t2-t1>=60 && param0>=1) continue;
      if (t==t2) continue;
      for (int j=1; j<10; j++)
      {
        x=x0+(w-2*dx)*(t+j-t1)/(t2-t1);
        g.drawLine(x,y0,x,y0+2);
      }
    }
    g.setColor(Color.black);
    g.drawString("温度（℃）",w/2,h-dy/4);

// 縦軸（飽和水蒸気量）

    for (int j=0; j<=Wmax; j+=dyW)
    {
      y=y0-(int)((h-2*dy)*j/Wmax);
      g.setColor(Color.black);
      g.drawLine(x0,y,x0-2,y);
      String s=""+j;
      g.drawString(s,x0-3-getW(g,s),y+5);
      g.setColor(Color.gray);
      g.drawLine(x0,y,w-dx,y);
      if (param0<0)
      {
        g.setColor(Color.blue);
        g.drawString(""+2*j,w-dx+5,y+5);
      }
    }

// 縦軸（水蒸気量・水蒸気圧）タイトル

    if (param0>=0)
    {
      g.setColor(Color.black);
      g.drawString("水蒸気量（ｇ）",2,dy/2);
      g.setColor(Color.blue);
      g.drawString("湿度（％）",w-w3,dy/2);
    }
    else
    {
      g.setColor(Color.black);
      g.drawString("飽和水蒸気量（ｇ）",2,dy/2);
      g.setColor(Color.blue);
      g.drawString("飽和水蒸気圧（hPa）",w-w3,dy/2);
    }

// 枠

    g.setColor(Color.black);
    g.drawRect(dx,dy,w-2*dx,h-2*dy);

// 現状の温度を表示

    if (t0>=t1 && t0<=t2)
    {
// 現状の水蒸気量を表示

      G=calcG(t0)*V*w0/100.0;
      // The marker for the current state is placed at whole degrees, from the axis up to the point
      // and across to the left axis.
      x=x0+(w-2*dx)*((int)t0-t1)/(t2-t1);
      y=y0-(int)((h-2*dy)*G/Wmax);
      g.setColor(Color.red);
      g.drawLine(x,y0,x,y);
      g.drawLine(x,y,x0,y);
      g.drawString((int)t0+"℃",x+2,y0-2);
      if (param0>=0)
        g.drawString((int)(G+0.5)+"g",x0+2,y-2);

// 現状の水蒸気圧を表示

      if (param0<0)
      {
        g.drawString(df3.format(G)+" g",x0+2,dy-2);
        double P=calcP(t0);
        yv=y0-(int)((h-2*dy)*P/2/Wmax);
        g.setColor(Color.red);
        g.drawLine(x,y0,x,yv);
        g.drawLine(x,yv,w-dx,yv);
        g.drawString(df3.format(P)+" hPa",w-2*dx,dy-2);
      }
    }

// マウスでグラフ上をポインティング（直交座標）

    if (xpos1>0)
    {
      g.setColor(Color.green);
      g.drawLine(xpos1,dy,xpos1,y0);
      if (ypos1<y0) g.drawLine(x0,ypos1,w-dx,ypos1);
    }

// 表の作成

    calcAP(); calcAG();

// 表示モード切替ボタンを表示

    dx2=dx; if (param0==1) dx2*=2;
    if (appletMode==0)
    {
      g.setColor(Color.green);
      g.fillRect(1,h-dy/2,dx2/2,dy/2-1);
      g.setColor(Color.black);
      g.drawString(""+param0,dx2/4,h-3);
    }
    else
    {
      // In applet mode only a white outline is drawn, but a press in the same area still switches
      // the mode.
      g.setColor(Color.white);
      g.drawRect(1,h-dy/2,dx2/2,dy/2-1);
    }
  }

// ----------------------------------------------------------------------
// 飽和水蒸気量・差分グラフ作成
// ----------------------------------------------------------------------
  public void paint2(Graphics g)
  {
    int  x,y,dyG;
    double Gs,Gmin,Gmax;

// 縦軸（追加水分量）の範囲

    Gs=calcG(t0)*V;                     // 飽和水蒸気量
    // The vertical axis is the water to add (or remove, if negative) to reach the desired
    // humidity: it runs from minus the current amount at 0 % to the saturation amount minus the
    // current amount at 100 %.
    Gmin=0-calcG(t0)*V*w0/100;          // 追加水分量最小値
    Gmax=Gs-calcG(t0)*V*w0/100;           // 追加水分量最大値
    dyG=getDy(Gs);

// ** グラフ描画 **

// 横軸（湿度軸）

    g.setColor(Color.blue);
    // At fixed temperature the amount grows linearly with humidity, so the saturation line is the
    // frame's diagonal.
    g.drawLine(x0,y0,w-dx,dy);
    for (int rh=0; rh<=100; rh+=10)
    {
      x=x0+(w-2*dx)*rh/100;
      g.setColor(Color.black);
      g.drawLine(x,y0,x,y0+2);
      g.drawString(""+rh,x-5,y0+dy/3);
      g.setColor(Color.gray);
      g.drawLine(x,y0,x,dy);
    }
    g.setColor(Color.black);
    g.drawString("希望湿度（％）",w/2,h-dy/4);

// 縦軸（差分）

    int Gmin0=(int)(-Gmin/dyG)*dyG;
    int Gmax0=(int)( Gmax/dyG)*dyG;
    for (int j=-Gmin0; j<=Gmax0; j+=dyG)
    {
      // Zero sits at the current humidity's height on the diagonal, and each gram moves
      // (h-2*dy)/Gs pixels.
      y=y0-(int)((h-2*dy)*w0/100)-(int)((h-2*dy)*j/Gs);
      g.setColor(Color.black);
      g.drawLine(x0,y,x0-2,y);
      String s;
      if (j>0) s="+"+j;
      else s=""+j;
      g.drawString(s,x0-3-getW(g,s),y+5);
      g.setColor(Color.gray);
      g.drawLine(x0,y,w-dx,y);
    }

// 縦軸（差分）タイトル

    g.setColor(Color.black);
    g.drawString("追加水分量（ｇ）",dx/2,dy/2);

// 枠

    g.setColor(Color.black);
    g.drawRect(dx,dy,w-2*dx,h-2*dy);

// 現状の湿度を表示

    x=x0+(int)((w-2*dx)*w0/100.0);
    y=y0-(int)((h-2*dy)*w0/100.0);
    g.setColor(Color.red);
    g.drawLine(x,y0,x,y);
    g.drawLine(x,y,x0,y);

// マウスでグラフ上をポインティング（直交座標）

    if (xpos2>0)
    {
      g.setColor(Color.green);
      // Puts the crosshair's y on the diagonal; the gram readout then maps linearly from Gmin at
      // y0 to Gmax at the frame top.
      x=xpos2; y=y0-(h-2*dy)*(xpos2-dx)/(w-2*dx);
      g.drawLine(x,y0,x,y);
      g.drawLine(x,y,x0,y);
      String s0=(int)(100.0*(x-dx)/(w-2*dx)+0.5)+" %";
      String s=(int)(Gmin+(Gmax-Gmin)*(y0-y)/(h-2*dy)+0.5)+" g";
      g.drawString(s0,x+2,y0-2);
      g.drawString(s,x0+2,y-2);
      g.drawString(s+"  for  "+s0,x0+5,dy-5);
    }
  }

  /**
   * Gives a label the common style of a thin green border and blue text.
   */
  public void setBF1(JLabel lab)
  {
    lab.setBorder(BorderFactory.createLineBorder(Color.green,1));
    lab.setForeground(Color.blue);
  }
}
