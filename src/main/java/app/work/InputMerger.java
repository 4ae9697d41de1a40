/*
 * Base for merging a list of values into one, with its log tag built by Logger2.createTag.
 */
package app.work;

import java.util.ArrayList;

public abstract class InputMerger {
  public static final String TAG = Logger2.createTag("InputMerger");

  public abstract androidx.work.b_2 merge(ArrayList<androidx.work.b_2> list);
}
