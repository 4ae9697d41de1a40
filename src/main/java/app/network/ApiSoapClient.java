/*
 * A final subclass of svcTC2APISoap that adds no members and only inherits its behaviour.
 */
package app.network;

import com.obrinia.wcf.svcTC2APISoap;

public final class ApiSoapClient extends svcTC2APISoap {
}
