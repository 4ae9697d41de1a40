/*
 * Holds a dealer's company details as Gson reads them from JSON keys named in SerializedName. Gson
 * writes the private fields directly, so a key missing from the JSON leaves the field's initial
 * value in place: null for the strings, false for the flags and -1 for interfaceSchemaId. Only
 * logoURL, useLogo and websiteURL can change afterwards, through enableLogo and loadDemoValues.
 * Everything else is read-only through its getter.
 */
package app.dealer.model

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class CompanyInfo:ApiResponse() {
   @SerializedName("CompanyDescription")
   private val companyDescription:String? = null
   @SerializedName("CompanyName")
   private val companyName:String? = null
   @SerializedName("CompanyPhoneNumber")
   private val companyPhoneNumber:String? = null
   @SerializedName("CompanyEmailAddress")
   private val companyEmailAddress:String? = null
   @SerializedName("LogoURL")
   private var logoURL:String? = null
   @SerializedName("CentralStationPhoneNumber")
   private val centralStationPhoneNumber:String? = null
   @SerializedName("SkinningEnabled")
   private val isSkinningEnabled = false
   @SerializedName("WarrantyPortalURL")
   private val warrantyPortalURL:String? = null
   @SerializedName("supportPhoneNumber")
   private val supportPhoneNumber:String? = null
   /**
    * False both when the JSON says false and when UseLogo is missing.
    */
   @SerializedName("UseLogo")
   private var useLogo = false
   @SerializedName("WebsiteURL")
   private var websiteURL:String? = null
   @SerializedName("LogoUpdatedDate")
   private val logoUpdatedDate:String? = null
   /**
    * -1 stays when the JSON has no InterfaceSchemaID, so callers can tell a missing value from a
    * real id.
    */
   @SerializedName("InterfaceSchemaID")
   private val interfaceSchemaId = -1

   fun getLogoUrl():String?{
      return logoURL
   }
   fun getWarrantyPortalUrl():String?{
      return warrantyPortalURL
   }

   fun isUseLogo():Boolean{
      return useLogo
   }
   fun getWebsiteUrl():String?{
      return websiteURL
   }
   /**
    * enableLogo sets the flag without checking logoURL, so isUseLogo can be true while getLogoUrl
    * returns null.
    */
   fun enableLogo(){
      useLogo = true
   }
   fun getInterfaceSchemaId():Int{
      return interfaceSchemaId
   }

   fun getCompanyPhoneNumber():String?{
      return companyPhoneNumber
   }
   fun getCompanyName():String?{
      return companyName
   }

   fun getCentralStationPhoneNumber():String?{
      return centralStationPhoneNumber
   }

   fun getCompanyEmailAddress():String?{
      return companyEmailAddress
   }
   fun getCompanyDescription():String?{
      return companyDescription
   }

   /** Test drive: the demo dealer has no branding (no logo, no web site), so its name is shown. */
   fun loadDemoValues() {
      logoURL = null
      useLogo = false
      websiteURL = null
   }
}
