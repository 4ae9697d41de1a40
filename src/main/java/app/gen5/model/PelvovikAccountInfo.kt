package app.gen5.model

import pelvovik.PelvoVikGen5AccountInfoResponse

/** The gen5 account info reply (key and iv for the vendor login). */
typealias PelvovikAccountInfo = pelvovik.PelvoVikGen5AccountInfoResponse
