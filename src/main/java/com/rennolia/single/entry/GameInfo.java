/*
 * Plain mutable holder for role data, with accessors and no validation, so unset strings are null
 * and an unset roleLevel is 0. serverId is a String here while CommonEntity keeps serverId as an
 * int, so copying it across needs a conversion.
 */
package com.rennolia.single.entry;

/**
 * 游戏提交的角色信息，submitType 取 KaiserConst.SubmitType
 */
public class GameInfo {
	private String submitType;
	private String roleId;
	private String roleName;
	private int roleLevel;
	private String serverId;
	private String serverName;

	public String getSubmitType() {
		return submitType;
	}

	public void setSubmitType(String submitType) {
		this.submitType = submitType;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

}
