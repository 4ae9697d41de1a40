package presenter;

/** The presenters of the screens built on the second generation of the base screen. */
public class BasePresenter2 extends BasePresenter {
}
