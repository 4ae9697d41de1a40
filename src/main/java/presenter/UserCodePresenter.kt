package presenter

/**
 * Presenter of the user-code keypad (UserCodeFragment). The fragment sends the entered code
 * itself, so the presenter only holds the attached view.
 */
class UserCodePresenter : BasePresenter()
