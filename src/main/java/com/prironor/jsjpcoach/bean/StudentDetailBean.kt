/*
 * Flat mutable record of one student's profile, school and training progress. Every text field
 * starts as an empty string and both ids start as 0L, so an instance filled with no data reads as
 * blank values rather than null.
 */
package com.prironor.jsjpcoach.bean

class StudentDetailBean{
    /**
     * Stays 0L until an id is assigned, and the same holds for schoolId.
     */
    var id:Long=0L
    var schoolId:Long=0L
    var active = ""
    var address = ""  // 地址
    var cardType = ""
    var dqbh=""
    var dqmc=""
    var face=""     //学员人脸
    var idcard=""
    var k1=""
    var k2=""
    var k2Mileage=""
    var k3=""
    var k3Mileage=""
    var k4=""
    var mileage=""
    var name=""
    var nationality=""
    var phone=""
    var photoPath=""
    var qxbh=""
    var qxmc=""
    var recordDate=""
    var schollInscode=""
    var schoolAddress=""
    var schoolName=""
    var schoolShortName=""
    var sex=""
    var source=""
    var totalKm1=""
    var totalKm2=""
    var totalKm3=""
    var totalKm4=""
    var trainFourExamStatus=""
    var trainFourExamTime=""
    var trainOneStatus=""
    var trainTwoStatus=""
    var trainThreeStatus=""
    var trainFourStatus=""
    var trainOneExamStatus=""
    var trainOneExamTime:String=""
    var trainThreeExamStatus=""
    var trainThreeExamTime=""
    var trainTwoExamStatus=""
    var trainTwoExamTime:String=""
    var trainType=""
}
