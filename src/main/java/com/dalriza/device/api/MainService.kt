/*
 * Retrofit interface with one GET call that fetches equipment states in a batch, passing query
 * values marked as already encoded and returning an RxJava Observable.
 */
package com.dalriza.device.api

import com.dalriza.device.bean.DeviceEquipmentHttpStateBean
import com.dalriza.device.test.entity.BaseModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MainService {
    @GET("/patient/equipment/state/batch")
    fun fetchBatchEquipmentState(@QueryMap(encoded = true) params: Map<String, String?>): Observable<BaseModel<DeviceEquipmentHttpStateBean>>
}
