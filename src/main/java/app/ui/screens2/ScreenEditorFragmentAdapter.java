/*
 * A subclass of b_2 that only passes its q_2 argument to the superclass constructor.
 */
package app.ui.screens2;

import Ee.q_2;

import Pe.b_2;

public final class ScreenEditorFragmentAdapter extends b_2 {

  public ScreenEditorFragmentAdapter(q_2 cosStream) {
    super(cosStream);
  }
}
