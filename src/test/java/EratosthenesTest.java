/*
 * Tests the Eratosthenes window through its Swing components. Each test gets a fresh window,
 * enters a limit, clicks the button and reads the prime list from the text area. Other tests paint
 * the picture panel into an offscreen image and count the visible dialogs. One test loads the
 * panel so that its image resource cannot be found and checks that exactly one message appears
 * without painting waiting on it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class EratosthenesTest
{
  private Eratosthenes fenster;

  @BeforeEach
  public void oeffnen()
  {
    fenster = new Eratosthenes("Eratosthenes");
  }

  @AfterEach
  public void schliessen()
  {
    fenster.dispose();
  }

  /**
   * Only direct children of the content pane are searched, and the first match of the type wins. A
   * component nested in another container is not found and fails the test.
   */
  private <T> T finde(Class<T> typ)
  {
    for (Component c : fenster.getContentPane().getComponents())
      if (typ.isInstance(c))
        return typ.cast(c);
    throw new AssertionError(typ.getSimpleName() + " fehlt");
  }

  private String sieb(String grenze)
  {
    finde(JTextField.class).setText(grenze);
    finde(JButton.class).doClick();
    // The text area must be the scroll pane's viewport view; any other view type fails the cast.
    return ((JTextArea) finde(JScrollPane.class).getViewport().getView()).getText();
  }

  // Zeichnet auf dem Event-Thread und wartet, bis eine dabei aufgeschobene Meldung offen ist.
  private void zeichne(JPanel panel, Graphics g) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> panel.paint(g));
    SwingUtilities.invokeAndWait(() -> {});
  }

  private List<Window> offeneMeldungen()
  {
    // Collects every showing dialog in the JVM, not just this window's, so each test must dispose
    // what it opens.
    return Arrays.stream(Window.getWindows()).filter(w -> w instanceof Dialog && w.isShowing()).toList();
  }

  @Test
  public void listetPrimzahlenBisZurGrenze()
  {
    // Each prime is followed by a tab and the text starts with a space. A limit of 30 gives ten
    // primes, 2 through 29.
    assertEquals(" 2\t3\t5\t7\t11\t13\t17\t19\t23\t29\t", sieb("30"));
  }

  @Test
  public void grenzeIstInklusiveUndMindestensZwei()
  {
    assertTrue(sieb("31").endsWith("\t29\t31\t"));
    // A limit of -5 still lists 2.
    assertEquals(" 2\t", sieb("-5"));
  }

  @Test
  public void zeigtDasBildGestreckt() throws Exception
  {
    GrafikPanel1 panel = finde(GrafikPanel1.class);
    BufferedImage bild = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = bild.getGraphics();
    zeichne(panel, g);
    g.dispose();
    // The mask drops the alpha byte. A white bottom-right pixel shows the picture reaches the
    // panel's far corner.
    assertEquals(0xFFFFFF, bild.getRGB(panel.getWidth() - 1, panel.getHeight() - 1) & 0xFFFFFF);
    assertTrue(offeneMeldungen().isEmpty());
  }

  @Test
  public void meldetFehlendesBildNurEinmal() throws Exception
  {
    // Lädt GrafikPanel1 ohne Zugriff auf die Ressourcen, so dass Eratos.png fehlt.
    ClassLoader ohneBild = new ClassLoader(ClassLoader.getPlatformClassLoader())
    {
      protected Class<?> findClass(String name) throws ClassNotFoundException
      {
        // Classes in the default package are found by name, so GrafikPanel1 and the classes it
        // uses are defined by this loader.
        try (InputStream in = EratosthenesTest.class.getResourceAsStream("/" + name + ".class"))
        {
          byte[] b = in.readAllBytes();
          return defineClass(name, b, 0, b.length);
        }
        catch (IOException e)
        {
          throw new ClassNotFoundException(name, e);
        }
      }
    };
    // GrafikPanel1 needs a public no-argument constructor.
    JPanel panel = (JPanel) ohneBild.loadClass("GrafikPanel1").getConstructor().newInstance();
    panel.setSize(1, 1);
    Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
    // Das Zeichnen darf nicht auf die Meldung warten, und ein zweites Zeichnen meldet nicht erneut.
    assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
      zeichne(panel, g);
      zeichne(panel, g);
    });
    List<Window> meldungen = offeneMeldungen();
    // The dialogs are disposed before the count is checked, so a failed check leaves none open for
    // later tests.
    meldungen.forEach(Window::dispose);
    assertEquals(1, meldungen.size());
  }
}
