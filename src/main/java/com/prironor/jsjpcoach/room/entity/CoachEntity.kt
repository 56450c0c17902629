package com.prironor.jsjpcoach.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 单位教练员 Entity 实体类
 * 注意变量名称不可改
 * */
@Entity(tableName = "coach")
data class CoachEntity(
    @ColumnInfo(name = "userName")
    var userName: String = "", // 用户名
    @PrimaryKey()
    var identity: String = "", // 标识符，身份证
    @ColumnInfo(name = "psw")
    var psw: String = "", // 密码
    @ColumnInfo(name = "ava")
    var ava: String = "", // 头像
    @ColumnInfo(name = "coachId")
    var coachId: String = "", // 教练ID
    @ColumnInfo(name = "areaCode")
    var areaCode: String = "", // 所在区域代码
    @ColumnInfo(name = "coachSchoolName")
    var coachSchoolName: String = "", // 所在训练场馆
    @ColumnInfo(name = "sex")
    var sex: String = "", // 性别
    @ColumnInfo(name = "areaName")
    var areaName: String = "" // 所在区域名称
)
