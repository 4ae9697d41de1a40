package base

/** The app's base screen fragment (session, SignalR and dialog handling). */
typealias AppBaseFragment = com.caldeto.tc2.core.view.BaseFragment
