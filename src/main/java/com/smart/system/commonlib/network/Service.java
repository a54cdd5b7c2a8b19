package com.smart.system.commonlib.network;

import com.smart.system.commonlib.util.oaid.OaidCertBean;

import h4.b_2;

import k4.f_2;
import k4.t_2;

public interface Service {

    @f_2("api/nav/common/cert") b_2<JsonResult<OaidCertBean>> getOaidCert(@t_2("pkg") String pkg, @t_2("md5") String md5);
}
