package com.prironor.jsjpcoach.bean

import java.io.Serializable

/**
 * 功能：学员信息
 **/
data class StudentBean(
    val active: String = "",
    val address: String = "",
    val applydate: String = "",          //报名日期
    val cardType: String = "",
    val id: Long = 0,                    //ID
    val idcard: String = "",
    val name: String = "",
    val phone: String = "",
    val photoPath: String = "",
    val remark: String = "",
    val state: String = "",              //状态码
    val trainFourExamStatus: String = "",//科四考试状态码
    val trainFourExamTime: String = "",  //科四考试时间
    val trainOneStatus: String = "",     //科一学完状态码
    val trainTwoStatus: String = "",     //科二学完状态码
    val trainThreeStatus: String = "",   //科三学完状态码
    val trainFourStatus: String = "",    //科四学完状态码
    val trainOneExamStatus: String = "", //科一考试状态码
    val trainOneExamTime: String = "",   //科一考试时间
    val trainThreeExamStatus: String = "",//科三考试状态码
    val trainThreeExamTime: String = "", //科三考试时间
    val trainTwoExamStatus: String = "", //科二考试状态码
    val trainTwoExamTime: String = "",   //科二考试时间
    val sex: String = "",
    val trainType: String = "",           //培训类型
    val dqmc: String = "",
    val dqbh: String = "",
    val recordDate: String = "",
    val qxbh: String = "",
    val qxmc: String = "",
    val schoolId: String = "",            //驾校ID
    val schoolName: String = "",          //驾校名称
    val schoolAddress: String = "",
    val schoolShortName: String = "",
    val totalKm1: String = "",            //科一总学时
    val totalKm2: String = "",            //科二总学时
    val totalKm3: String = "",            //科三总学时
    val totalKm4: String = "",            //科四总学时
    val k1: String = "",                  //科一已学的时间
    val k2: String = "",                  //科二已学的时间
    val k3: String = "",                  //科三已学的时间
    val k4: String = "",                  //科四已学的时间
    val k2Mileage: String = "",          //k2科目已学里程
    val k3Mileage: String = "",          //k3科目已学里程
    val schollInscode: String = "",       //驾校代码
    val mileage: String = "",            //里程数
    val nationality: String = "",        //民族
    val face: String = "",               //人脸照片
    val bmType: String = ""
) : Serializable
