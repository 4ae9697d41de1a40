package converter

import com.google.gson.GsonBuilder
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The JSON converter every Retrofit instance of ApiServiceFactory uses: Gson, reading the
 * {ResultCode, ResultData} replies by their @SerializedName names.
 */
object ConverterFactories {

    private val gson = GsonBuilder().setLenient().create()

    @JvmStatic
    fun defaultFactory(): Converter.Factory = GsonConverterFactory.create(gson)
}
