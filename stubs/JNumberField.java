// Stand-in for the outside Swing component JNumberField, written from its caller Eratosthenes:
// a text field whose getInt() reads its text as a whole number.
import javax.swing.JTextField;

public class JNumberField extends JTextField
{
  public int getInt()
  {
    return Integer.parseInt(getText());
  }
}
