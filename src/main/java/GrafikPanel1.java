/*
 * Paints the image resource "Eratos.png" stretched over the panel's whole area. The image is read
 * on the first paint, and the gelesen flag stops any further read attempts. A read failure is
 * shown in a message dialog that is queued on the event thread rather than opened during painting.
 * A resize listener copies the panel's current width and height into breite and hoehe.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class GrafikPanel1 extends JPanel
{
	// Membervariablen
  private int breite = 1;
  private int hoehe = 1;
  private BufferedImage im;
  private boolean gelesen = false;

  // Konstruktor
  public GrafikPanel1()
  {
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent evt) {
        grafikPanelResized(evt);
      }
    });
    // The preferred size is only 1 by 1; in Eratosthenes the real size comes from setBounds.
    setPreferredSize(new Dimension(breite , hoehe));
  }

 // Größenänderung
  private void grafikPanelResized( ComponentEvent evt )
  {
    breite = getWidth();
    hoehe = getHeight();
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (!gelesen)
      try
      {
        // Read on the first repaint only, so a failure is reported once; a missing resource
        // gives a null URL, which ImageIO.read rejects with IllegalArgumentException.
        gelesen = true;
        im = ImageIO.read(getClass().getResource("Eratos.png"));
      }
      catch(IllegalArgumentException iae)
      {
        // Deferring the modal dialog with invokeLater keeps it from blocking inside
        // paintComponent.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            JOptionPane.showMessageDialog(GrafikPanel1.this, "Grafikdatei nicht gefunden!\n" + iae.getMessage());
          }
        });
      }
      catch(IOException ioe)
      {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            JOptionPane.showMessageDialog(GrafikPanel1.this, "Fehler beim Einlesen einer Grafikdatei!\n" + ioe.getMessage());
          }
        });
      }
    // The image is scaled to the current width and height on every paint, so its aspect ratio is
    // not preserved.
    g.drawImage(im, 0 ,0, getWidth(), getHeight(), this);
  }
}
