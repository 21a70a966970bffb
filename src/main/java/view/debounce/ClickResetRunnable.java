/*
 * One shared task that sets DebouncedClickListener.clickEnabled back to true, and the private
 * constructor leaves instance as its only object.
 */
package view.debounce;

public final class ClickResetRunnable implements Runnable {
  public static final ClickResetRunnable instance = new ClickResetRunnable();

  @Override
  public final void run() {
    DebouncedClickListener.clickEnabled = true;
  }

  private ClickResetRunnable() {}
}
