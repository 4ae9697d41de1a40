package app.symeza;

public enum NetworkOptionType {

  /**
   * used for viewtype when item needs to show image, text title and descrpiton
   */
  NetworkOptionAndNavigation(0),
  /**
   * used for viewtype when item needs to show only text description
   */
  NetworkInfoWithTextDescription(1),
  /**
   * used for viewtype when item needs to show icon, text title and descrpiton
   */
  NetworkInfoWithImageAndTextDescription(2),
  /**
   * used for viewtype when item needs to show text title and descrpiton
   */
  NetworkInfoWithTextDescriptionAndNavigation(3),
  ;

  /**
   * Explicit codes keep each constant's value fixed if constants are reordered, and they must stay
   * distinct.
   */
  private final int type;

  NetworkOptionType(final int type) {
    this.type = type;
  }

  /**
   * Values run from 0 to 3, one per constant.
   */
  public final int getType() {
    return type;
  }
}
