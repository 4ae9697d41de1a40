package app.home2

/** The home-card view model under the name the widget update code uses. */
typealias HomeCardViewModel = HomeCardOrderViewModel
