package com.smart.system.commonlib.network;

import com.smart.system.commonlib.util.oaid.OaidCertBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Service {

    @GET("api/nav/common/cert") Call<JsonResult<OaidCertBean>> getOaidCert(@Query("pkg") String pkg, @Query("md5") String md5);
}
