/*
 * Retrofit API with one GET that asks for a certificate response by package name and md5 against
 * the base URL.
 */
package com.smart.system.commonlib.network;

import api.ApiResponse;
import bean.CertResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Service {

    @GET("api/nav/common/cert") Call<ApiResponse<CertResponseBean>> getOaidCert(@Query("pkg") String pkg, @Query("md5") String md5);
}
