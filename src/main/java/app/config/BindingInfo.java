package app.config;

import androidx.databinding.BindingBuildInfo;

/**
 * 数据绑定相关配置
 */
@BindingBuildInfo
public class BindingInfo {

}
