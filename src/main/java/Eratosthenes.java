/*
 * Builds a fixed-size window with an image panel, a number field, a start button and a scrolling
 * text area. Pressing the button runs the sieve of Eratosthenes up to the entered bound and writes
 * each prime, tab-separated, into the text area. The content pane has no layout manager, so each
 * component is placed only by its own setBounds call.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Eratosthenes extends JFrame
{
  private GrafikPanel1 grafikPanel1 = new GrafikPanel1();
  private JLabel jLabel1 = new JLabel();
  private JNumberField Eingabe = new JNumberField();
  private JTextArea Ausgabe = new JTextArea("");
  private JScrollPane AusgabeScrollPane = new JScrollPane(Ausgabe);
  private JButton Start = new JButton();

  public Eratosthenes(String title)
  {
    super(title);
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    int frameWidth = 790;
    int frameHeight = 460;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // The window is centred on the screen; on a screen 1920 pixels wide, x is (1920 - 790) / 2 =
    // 565.
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
    setResizable(false);
    Container cp = getContentPane();
    // With a null layout the setBounds coordinates below are final, and setResizable(false) keeps
    // the window at the size those coordinates assume.
    cp.setLayout(null);
    grafikPanel1.setBounds(24, 32, 297, 201);
    cp.add(grafikPanel1);
    jLabel1.setBounds(72, 272, 131, 41);
    jLabel1.setText("Primzahlen bis:");
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 16));
    cp.add(jLabel1);
    Eingabe.setBounds(216, 264, 105, 57);
    Eingabe.setText("2");
    Eingabe.setFont(new Font("Dialog", Font.BOLD, 14));
    Eingabe.setHorizontalAlignment(JTextField.CENTER);
    cp.add(Eingabe);
    AusgabeScrollPane.setBounds(344, 8, 417, 401);
    Ausgabe.setLineWrap(true);
    Ausgabe.setFont(new Font("Dialog", Font.BOLD, 12));
    Ausgabe.setWrapStyleWord(true);
    cp.add(AusgabeScrollPane);
    Start.setBounds(120, 344, 97, 33);
    Start.setText("Start");
    Start.setMargin(new Insets(2, 2, 2, 2));
    Start.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        Start_ActionPerformed(evt);
      }
    });
    Start.setFont(new Font("Dialog", Font.BOLD, 14));
    cp.add(Start);
    // Shown only after every component has been added, so the window appears complete.
    setVisible(true);
  }

  public static void main(String[] args)
  {
    new Eratosthenes("Eratosthenes");
  }

  public void Start_ActionPerformed(ActionEvent evt)
  {
    Ausgabe.setText(" ");
    int Obergrenze = Eingabe.getInt();
    // Bounds below 2 are raised to 2, so the array always reaches index 2 and the output starts
    // with 2; an entry of 0 prints just "2".
    if (Obergrenze < 2)
      Obergrenze = 2;
    // Indices equal the numbers themselves, and the extra slot lets the bound itself be tested;
    // slots 0 and 1 are set but never read, since the sieve starts at 2.
    boolean[] z = new boolean[Obergrenze + 1];
    int i;
    for (i = 0; i <= Obergrenze; i++)
      z[i] = true;
    // Sieb: jede noch nicht gestrichene Zahl ausgeben und ihre Vielfachen streichen
    for (i = 2; i <= Obergrenze; i++)
    {
      if (z[i])
      {
        Ausgabe.append("" + i + "\t");
        // With a bound of 10, i = 2 strikes 4, 6, 8 and 10, and i = 3 strikes 6 and 9, so only 2,
        // 3, 5 and 7 are printed.
        for (int j = 2 * i; j <= Obergrenze; j += i)
          z[j] = false;
      }
    }
  }
}
