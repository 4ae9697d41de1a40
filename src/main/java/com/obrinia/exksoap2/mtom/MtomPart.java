/*
 * One received MIME part; its random id is replaced by a parsed Content-Id.
 */
package com.obrinia.exksoap2.mtom;

import java.io.Serializable;
import java.util.UUID;

public final class MtomPart implements Serializable {

    public String contentId = UUID.randomUUID().toString();

}
