#!/usr/bin/env python3
"""Short plain working content for the BaZi readers (and the almanac's yi/ji list data_hl.dt) (util.XmlDataReader/XmlParser): writes the
encrypted zip named by the string eightcharacters_data_source (entries paipan_data_*.xml,
<data id name><item name value/></data>). Each file holds one block per key value its callers can pass
(ten god, element, stem, branch, animal, month, flag or rating code, as each caller computes it) with
the item names they read; each text starts with the file's topic and names what its key stands for, and
the rating files give ratings that follow their key. Codes as the almanac classes use them: elements
0 金 1 木 2 水 3 火 4 土 (GanZhiIndex/Elements), ten gods in the order of ShiShenTable, sex 1 male 0 female."""
from xml.sax.saxutils import quoteattr
from encrypt_assets import write_zip

# yi/ji of the twelve 建除 value stars (建 除 满 平 定 执 破 危 成 收 开 闭) for data_hl.dt, "yi#yi|ji#ji"
YIJI = ['出行#上任#会友|动土#开仓', '祭祀#祈福#扫舍|嫁娶#远行', '祈福#开市#交易|栽种#安葬', '修饰#涂泥|开渠#祈福',
        '祭祀#纳采#嫁娶|诉讼#出行', '捕捉#祭祀|移徙#开市', '治病#破屋|嫁娶#开市#出行', '安床#祭祀|登山#乘船',
        '开市#嫁娶#入学|诉讼', '纳财#收割|安葬#出行', '开市#入宅#出行|安葬#动土', '筑堤#补垣|开市#出行']

TOPIC = {
    '2015_yunshi_liunian': '2015年运势', '2015_yunshi_liuyue': '流月简述', '2016_yunshi_liuyue': '2016年流月',
    'bazimingyun_dishi': '地支秘密', 'bazimingyun_jisexiongse': '吉色凶色', 'bazimingyun_liunianfenxi': '流年分析',
    'bazimingyun_minggong': '命宫详解', 'bazimingyun_shishen': '十神解说', 'bazimingyun_shishen2': '十神组合',
    'caiyun_licaitouzi': '理财投资', 'caiyun_liuniancaiyun': '流年财运', 'caiyun_xiantiancaiyun': '先天财运',
    'dayun_fenxi': '大运分析', 'dayun_ge': '大运格局', 'dayun_pingji': '大运评级',
    'hl_aiqingfenxi': '爱情分析', 'hl_ganqinghunyinfenxi': '感情婚姻', 'hl_ganqinghunyinfenxi2': '夫妻宫',
    'hl_ganqinghunyinfenxi3': '桃花', 'hl_ganqinghunyinfenxi4': '婚姻提示', 'hl_shengaotixing': '伴侣身高体型',
    'hl_wuxinghunpei': '五行婚配', 'hl_xinggetezheng': '伴侣性格', 'jk_jiankangyangsheng': '健康养生',
    'jr_duanping': '今日短评', 'jr_jixiangsecaiyunshiwu': '吉祥色彩与食物', 'jr_kaiyunfangfa': '开运方法',
    'jr_yunshifangwei': '运势方位', 'liunian_caifu': '流年财富', 'liunian_ganqing': '流年感情',
    'liunian_jiankang': '流年健康', 'liunian_jiankang2': '流年健康提示', 'liunian_shiye': '流年事业',
    'liunian_zhengti_one': '流年整体', 'liunian_zhengti_two': '流年整体（续）', 'liunian_zuizhong_pingji': '流年评级',
    'liuyue_caiyun': '流月财运', 'liuyue_ganqing_zhangbei_zinv': '流月感情与长辈子女', 'liuyue_zhengtiyunshi': '流月整体运势',
    'shiye_shiyechengjiufenxi': '事业成就', 'shiye_shiyefangxiang': '事业方向', 'shiye_shiyeyun': '事业运',
    'xg_bierenyinxiang': '别人印象', 'xg_wodeyoushi': '我的优势', 'xg_xinggefenxi': '性格分析', 'xg_zhenshidenin': '真实的你',
}

GAN, ZHI, ANIMAL = '甲乙丙丁戊己庚辛壬癸', '子丑寅卯辰巳午未申酉戌亥', '鼠牛虎兔龙蛇马羊猴鸡狗猪'
WX = '金木水火土'
GAN_WX = [1, 1, 3, 3, 4, 4, 0, 0, 2, 2]
ZHI_WX = [2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2]
SHENG = {1: 3, 3: 4, 4: 0, 0: 2, 2: 1}   # x 生 SHENG[x]
KE = {1: 4, 4: 2, 2: 3, 3: 0, 0: 1}      # x 克 KE[x]
SS = ['比肩', '劫财', '伤官', '食神', '正财', '偏财', '正官', '七杀', '正印', '偏印']
# almanac.ShiShenTable: rows day stem, columns the other stem; a branch counts by its main stem
SS_TABLE = [[0, 1, 3, 2, 5, 4, 7, 6, 9, 8], [1, 0, 2, 3, 4, 5, 6, 7, 8, 9], [9, 8, 0, 1, 3, 2, 5, 4, 7, 6],
            [8, 9, 1, 0, 2, 3, 4, 5, 6, 7], [7, 6, 9, 8, 0, 1, 3, 2, 5, 4], [6, 7, 8, 9, 1, 0, 2, 3, 4, 5],
            [5, 4, 7, 6, 9, 8, 0, 1, 3, 2], [4, 5, 6, 7, 8, 9, 1, 0, 2, 3], [3, 2, 5, 4, 7, 6, 9, 8, 0, 1],
            [2, 3, 4, 5, 6, 7, 8, 9, 1, 0]]
BEN_QI = [9, 5, 0, 1, 4, 2, 3, 5, 6, 7, 4, 8]
PINGJI = ['大吉', '小吉', '中平', '凶', '大凶']   # R.array.eightcharacters_pingji_array
SEX = {0: '女命', 1: '男命'}
MONTHS = ['正月', '二月', '三月', '四月', '五月', '六月', '七月', '八月', '九月', '十月', '十一月', '十二月']
# BaziConstants.getMonthName / getYunshiType: the item names the monthly and yearly readers look up
MONTH_KEYS = ['yiyue', 'eryue', 'sanyue', 'siyue', 'wuyue', 'liuyue', 'qiyue', 'bayue', 'jiuyue', 'shiyue',
              'shiyiyue', 'shieryue']
ASPECTS = [('zhengtiyunshi', '整体'), ('shiyeyunshi', '事业'), ('ganqingyunshi', '感情'), ('caifuyunshi', '财富'),
           ('jiankangyunshi', '健康'), ('xingyunpeishi', '幸运配饰')]

SS_TRAIT = ['主自立，有主见，重同辈情义', '主好胜，敢作敢为，用钱宜有节制', '主才华外露，思维灵活，言语宜留分寸',
            '主温和有福，多才艺，懂得享受', '主勤俭务实，收入稳定，重家庭责任', '主交际广，出手大方，善抓机遇',
            '主守规自律，重名誉，宜循序上进', '主压力与魄力，敢闯敢拼，须防冲动', '主仁厚好学，常得长辈扶持',
            '主悟性高，好独思，宜专精一艺']
SS_WORK = ['宜与人合伙，同心协力', '竞争多，靠实力取胜', '宜创意与技术之职', '宜以专长安身，稳中有进',
           '宜踏实本职，积累资历', '宜经营与业务，机会多', '有升迁之机，宜守规矩', '担子重，挑战多也见成绩',
           '宜进修考证，得贵人提携', '宜钻研冷门专业，独辟蹊径']
SS_MONEY = ['财来财去，宜先存后用', '防破财与借贷', '靠技艺生财', '衣食无忧，财随福来', '正当收入稳定增长',
            '偏财与投资之机较多', '收入随职位而来', '求财辛苦，宜稳不宜贪', '财运平平，宜重学识', '偶得意外之财，不宜久恃']
SS_LOVE = ['感情如朋友般平等', '感情中易有竞争者', '感情热烈，宜少挑剔', '感情温馨，懂得体贴', '婚恋踏实，重承诺',
           '异性缘佳，宜专一', '婚恋讲规矩，稳重可靠', '感情起伏较大，宜多包容', '感情中得照顾，重精神契合', '感情较含蓄，宜多沟通']
SS_BUILD = ['中等身材、体格结实', '身形偏瘦、动作利落', '身材修长、五官清秀', '体态圆润、面相和善', '中等偏矮、端正稳重',
            '身材适中、谈吐大方', '身材挺拔、仪表端正', '骨架较大、神情威严', '身形匀称、气质温和', '身材清瘦、气质独特']
GAN_TRAIT = ['正直上进', '柔韧体贴', '热情外放', '细腻温暖', '厚重可靠', '包容顾家', '爽快刚强', '精致敏感', '豁达好动', '含蓄浪漫']
ZHI_TRAIT = ['机敏灵活', '踏实耐劳', '果敢好强', '温和细腻', '大气有抱负', '聪明好胜', '热情直率', '温顺重情',
             '机智多能', '讲究整洁、重面子', '忠诚守信', '宽厚随和']
WX_TRAIT = ['刚毅果断，重义守信', '仁厚向上，富有生机', '聪慧灵动，善于变通', '热情开朗，积极进取', '稳重厚道，诚实可靠']
WX_COLOR = ['白色、金色', '绿色、青色', '黑色、蓝色', '红色、紫色', '黄色、棕色']
WX_DIR = ['西方', '东方', '北方', '南方', '中央']
WX_ORGAN = ['肺与大肠', '肝胆', '肾与膀胱', '心与小肠', '脾胃']
WX_SYMPTOM = ['咳嗽、皮肤干燥', '眼睛疲劳、易怒', '腰膝酸软、怕冷', '心悸、失眠', '消化不良、食欲不振']
WX_CARE = ['多做深呼吸，少食辛辣', '早睡养肝，多做伸展', '注意保暖，少熬夜', '平心静气，午间小憩', '饮食定时，少食生冷']
WX_JOB = ['金融、机械、法律', '教育、出版、园艺', '贸易、物流、传媒', '能源、餐饮、演艺', '地产、建筑、农业']
WX_ITEM = [['金属饰品', '银手链'], ['木质手串', '绿植'], ['水晶', '黑曜石'], ['红绳手链', '红玛瑙'], ['玉石挂件', '黄水晶']]
HETU = ['4、9', '3、8', '1、6', '2、7', '5、10']
STAGE = ['长生', '沐浴', '冠带', '临官', '帝旺', '衰', '病', '死', '墓', '绝', '胎', '养']
STAGE_MEAN = ['如初生得助，渐有起色', '如沐浴，情感丰富多变', '如加冠，渐有名望', '如任职，自立有为', '如鼎盛，气势最强',
              '盛极而缓，宜守成', '力有不足，宜调养', '气息沉静，宜内敛', '善收藏积蓄', '旧去新来，变动较多',
              '孕育新机，计划萌芽', '蓄养待发，得人照顾']
PILLAR = [('nianzhu', '年柱', '祖上与少年'), ('yuezhu', '月柱', '父母兄弟与青年'), ('rizhu', '日柱', '自身与配偶'),
          ('shizhu', '时柱', '子女与晚年')]
POS = ['年干', '年支', '月干', '月支', '日支', '时干', '时支']
POS_MEAN = ['早年与祖荫', '早年与祖荫', '青年与家庭', '青年与家庭', '婚姻与自身', '晚年与子女', '晚年与子女']
PINGJI_ADVICE = ['大可放手进取', '顺势而为，多有收获', '平稳为主，守中求进', '宜守不宜攻，谨慎行事', '宜韬光养晦，静待时机']
REL_TEXT = {'same': '同气相应', 'chong': '相冲，多变动', 'he': '相合，多助力', 'sanhe': '三合，得人相助',
            'hai': '相害，易生误会', 'ping': '关系平和'}
GRID = {'00': '东南', '01': '南', '02': '西南', '10': '东', '11': '中宫', '12': '西', '20': '东北', '21': '北', '22': '西北'}


def ss(day, gan):
    return SS_TABLE[day][gan]


def rel_zhi(a, b):
    """relation of two branches: same, 六冲, 六合, 三合, 六害 or none"""
    if a == b:
        return 'same'
    if (a - b) % 12 == 6:
        return 'chong'
    if (a + b) % 12 == 1:
        return 'he'
    if (a - b) % 4 == 0:
        return 'sanhe'
    if (a + b) % 12 == 7:
        return 'hai'
    return 'ping'


def rel_wx(x, f):
    """how element x stands to the favourable element f: 2 is f itself, 1 gives birth to it, 0 drains it,
    -1 is controlled by it, -2 controls it"""
    return 2 if x == f else 1 if SHENG[x] == f else 0 if SHENG[f] == x else -2 if KE[x] == f else -1


def pingji(stem_wx, branch_wx, fav):
    score = rel_wx(stem_wx, fav) + rel_wx(branch_wx, fav)
    return PINGJI[0 if score >= 3 else 1 if score >= 1 else 2 if score >= -1 else 3 if score >= -3 else 4]


def flags(star):
    """ZodiacUtil.getLuckyStatus / FlyingStar.judgeFlags: day master strong, the star formed, the star favourable"""
    out = {}
    for a in (0, 1):
        for b in (0, 1):
            for c, fav in ((1, '为喜用，得之有益'), (0, '落忌神，得之多累'), (-1, '与喜忌无涉，成败在人')):
                out['%d%d%d' % (a, b, c)] = '%s，%s%s，%s%s。' % (
                    '日主身旺' if a else '日主身弱', star, '成势' if b else '不显', star, fav)
    return out


def fenxi(texts):
    return [(k, None, {'fenxi': v}) for k, v in texts.items()]


def blocks():
    b = {}
    # destiny
    b['bazimingyun_shishen'] = fenxi({'%d%d' % (s, p): '%s见%s，%s，关乎%s。' % (POS[p], SS[s], SS_TRAIT[s], POS_MEAN[p])
                                      for s in range(10) for p in range(7)})
    b['bazimingyun_shishen2'] = fenxi({'%d%d' % (g, z): ('干支同为%s，其性尤重：%s。' % (SS[g], SS_TRAIT[g]) if g == z else
                                                          '天干%s、地支%s并见，外%s，内%s。' % (SS[g], SS[z], SS_TRAIT[g][1:], SS_TRAIT[z][1:]))
                                       for g in range(10) for z in range(10)})
    b['bazimingyun_dishi'] = [(str(s), None, {k: '%s坐%s，%s，应在%s。' % (n, STAGE[s], STAGE_MEAN[s], m) for k, n, m in PILLAR})
                              for s in range(12)]
    b['bazimingyun_jisexiongse'] = fenxi({str(e): '%s行之色：%s。' % (WX[e], WX_COLOR[e]) for e in range(5)})
    b['bazimingyun_minggong'] = [(str(z), None, {'gongheng': '命宫在%s，宫中%s气当令，%s。' % (ZHI[z], WX[ZHI_WX[z]], WX_TRAIT[ZHI_WX[z]]),
                                                 'mimi': '命宫%s宫之人%s，一生所长在%s之事。' % (ZHI[z], ZHI_TRAIT[z], WX_JOB[ZHI_WX[z]])})
                                 for z in range(12)]
    b['bazimingyun_liunianfenxi'] = fenxi({str(s): '流年逢%s，%s；%s。' % (SS[s], SS_WORK[s], SS_MONEY[s]) for s in range(10)})
    # personality
    b['xg_xinggefenxi'] = fenxi({'%d%d' % (e, a): '%s%s之人，%s，又%s。' % (WX[e], ANIMAL[a], WX_TRAIT[e], ZHI_TRAIT[a])
                                 for e in range(5) for a in range(12)})
    b['xg_zhenshidenin'] = [(str(z), None, {'biaoti': '生于%s月的你' % ZHI[z], 'fenxi': '月令%s，%s，内心%s。' % (ZHI[z], WX_TRAIT[ZHI_WX[z]], ZHI_TRAIT[z]),
                                            'biaoxian': '%s月生人待人处事%s。' % (ZHI[z], ZHI_TRAIT[z]),
                                            'jianyi': '%s月生人宜借%s之长，补其所短。' % (ZHI[z], WX[ZHI_WX[z]])})
                            for z in range(12)]
    b['xg_bierenyinxiang'] = [(str(g), None, {'biaoti': '%s日生人给人的印象' % GAN[g], 'kanfa': '日主%s，别人眼中的你%s。' % (GAN[g], GAN_TRAIT[g]),
                                              'biaoxian': '%s日生人%s。' % (GAN[g], WX_TRAIT[GAN_WX[g]]),
                                              'jianyi': '%s日生人宜把%s的一面多展现给人。' % (GAN[g], GAN_TRAIT[g])})
                              for g in range(10)]
    b['xg_wodeyoushi'] = [(str(s), None, {'youshi': '月干透%s，%s。' % (SS[s], SS_TRAIT[s]), 'jianyi': '月干%s，%s。' % (SS[s], SS_WORK[s])})
                          for s in range(10)]
    # love and marriage
    b['hl_aiqingfenxi'] = fenxi({str(g): '日主%s%s，感情上%s。' % (GAN[g], WX[GAN_WX[g]], GAN_TRAIT[g]) for g in range(10)})
    b['hl_ganqinghunyinfenxi'] = fenxi({'%d%d' % (s, x): '%s日坐%s，%s。' % (SEX[x], SS[s], SS_LOVE[s]) for s in range(10) for x in (0, 1)})
    palace = {}
    for d in range(12):   # day branch and month branch joined as text: "1"+"11" and "11"+"1" share a key
        for m in range(12):
            palace.setdefault('%d%d' % (d, m), []).append('日支%s逢月令%s，%s' % (ZHI[d], ZHI[m], REL_TEXT[rel_zhi(d, m)]))
    b['hl_ganqinghunyinfenxi2'] = fenxi({k: '；或'.join(v) + '。' for k, v in palace.items()})
    b['hl_ganqinghunyinfenxi3'] = fenxi({'%d%d' % (t, x): '%s%s。' % (SEX[x], n) for x in (0, 1)
                                         for t, n in ((0, '命中桃花不显，感情来得较晚'), (2, '命带一两朵桃花，异性缘适中'), (3, '桃花旺盛，宜慎择对象'))})
    b['hl_ganqinghunyinfenxi4'] = fenxi({'30': '配偶星得合，感情易有结果。', '31': '配偶星逢冲克，婚事多波折，宜耐心经营。',
                                         '00': '女命日支为喜用，配偶能助你。', '01': '男命日支为喜用，配偶能助你。',
                                         '10': '女命日支为忌神，婚后宜多体谅。', '11': '男命日支为忌神，婚后宜多体谅。',
                                         '12345': '日支与喜忌无涉，婚姻好坏在于经营。', '22': '夫妻宫逢冲，聚少离多，宜多陪伴。'})
    b['hl_shengaotixing'] = fenxi({'%d%d' % (s, x): '%s日坐%s，伴侣多%s。' % (SEX[x], SS[s], SS_BUILD[s]) for s in range(10) for x in (0, 1)})
    b['hl_xinggetezheng'] = fenxi({str(z): '日支%s，伴侣性格%s。' % (ZHI[z], ZHI_TRAIT[z]) for z in range(12)})
    b['hl_wuxinghunpei'] = [('%d%d' % (x, e), '%s配%s命' % (SEX[x], WX[p]), {'fenxi': '喜用为%s，配%s命之人%s。' % (WX[e], WX[p], why)})
                            for x in (0, 1) for e in range(5)
                            for p, why in ((e, '同气相求，最为投合'), ([k for k in SHENG if SHENG[k] == e][0], '生扶你的喜用，相处得力'))]
    # career
    b['shiye_shiyechengjiufenxi'] = fenxi(flags('官杀'))
    b['shiye_shiyefangxiang'] = [(str(e), None, {'zhiye': '喜用%s，宜从事%s。' % (WX[e], WX_JOB[e]), 'fangxiang': '喜用%s，宜往%s发展。' % (WX[e], WX_DIR[e])})
                                 for e in range(5)]
    b['shiye_shiyeyun'] = [(str(g), None, {'shiyeyun': '日主%s%s，%s，事业上宜发挥%s之长。' % (GAN[g], WX[GAN_WX[g]], GAN_TRAIT[g], WX_JOB[GAN_WX[g]])})
                           for g in range(10)]
    # health
    b['jk_jiankangyangsheng'] = [(str(e), None, {'jibin': '%s之疾' % WX_ORGAN[e], 'zhenzhuang': WX_SYMPTOM[e],
                                                 'jiankang': '日主属%s，养生重在%s，%s。' % (WX[e], WX_ORGAN[e], WX_CARE[e]),
                                                 'fangwei': '日主属%s，宜多往%s走动。' % (WX[e], WX_DIR[e])})
                                 for e in range(5)]
    # wealth
    b['caiyun_xiantiancaiyun'] = [(k, None, {'caiyun': v}) for k, v in flags('财星').items()]
    b['caiyun_liuniancaiyun'] = [(str(z), None, {'zongti': '生年%s（属%s），%s，求财宜取%s之道。' % (ZHI[z], ANIMAL[z], ZHI_TRAIT[z], WX[ZHI_WX[z]]),
                                                 'shixiang': '属%s者今年用钱宜量入为出，忌冲动投资。' % ANIMAL[z]})
                                 for z in range(12)]
    b['caiyun_licaitouzi'] = [(str(z), None, {'xintai': '生于%s月，理财心态%s。' % (ZHI[z], ZHI_TRAIT[z]), 'fangxiang': '生于%s月，宜投%s相关行业。' % (ZHI[z], WX_JOB[ZHI_WX[z]])})
                              for z in range(12)]
    b['jr_yunshifangwei'] = fenxi({k: '%s方' % d if d != '中宫' else d for k, d in GRID.items()})
    # daily
    b['jr_duanping'] = fenxi({'%d%d' % (d, t): '今日%s日，于你为%s，%s。' % (GAN[t], SS[ss(d, t)], SS_TRAIT[ss(d, t)]) for d in range(10) for t in range(10)})
    b['jr_kaiyunfangfa'] = fenxi({str(e): '今日%s气当令，宜穿%s，往%s走动。' % (WX[e], WX_COLOR[e].split('、')[0], WX_DIR[e]) for e in range(5)})
    # today's day stem picks one entry "stems#lucky numbers#lucky colour#lucky item" of the favourable element's block
    b['jr_jixiangsecaiyunshiwu'] = [(str(e), None, {n: '%d,%d#%s#%s#%s' % (2 * j, 2 * j + 1, HETU[e], WX_COLOR[e].split('、')[j % 2], WX_ITEM[e][j % 2])
                                                     for j, n in enumerate(['oneitem', 'twoitem', 'threeitem', 'fouritem', 'fiveitem'])})
                                    for e in range(5)]
    # monthly
    score = {str(s): '本月逢%s' % SS[s] for s in range(10)}
    score.update({'10': '本月枭神夺食', '11': '本月伤官见官', '12': '本月官星逢伤官', '13': '本月食神遇枭'})
    b['liuyue_zhengtiyunshi'] = fenxi({k + str(x): '%s%s，%s。' % (SEX[x], v, SS_WORK[int(k)] if int(k) < 10 else '诸事宜缓，防口舌是非')
                                       for k, v in score.items() for x in (0, 1)})
    b['liuyue_caiyun'] = fenxi({str(s): '本月逢%s，%s。' % (SS[s], SS_MONEY[s]) for s in range(10)})
    b['liuyue_ganqing_zhangbei_zinv'] = fenxi({'%d%d' % (p, r): '本月%s：%s，%s。' % (who, rel, tip) for p, who in enumerate(['感情', '长辈', '子女'])
                                               for r, (rel, tip) in enumerate([('月令相冲', '宜多忍让'), ('月令相合', '关系融洽'),
                                                                               ('月令相害', '防误会'), ('月令平和', '平稳无波')])})
    for year, name in ((2015, '2015_yunshi_liuyue'), (2016, '2016_yunshi_liuyue')):
        b[name] = [(str(a), None, {MONTH_KEYS[m]: '属%s者%s逢%s月，%s。' % (ANIMAL[a], MONTHS[m], ZHI[(m + 2) % 12], REL_TEXT[rel_zhi(a, (m + 2) % 12)])
                                   for m in range(12)}) for a in range(12)]
    yz = (2015 - 4) % 12
    b['2015_yunshi_liunian'] = [(str(a), None, {k: '属%s者逢%s年，%s，%s运%s。' % (ANIMAL[a], ZHI[yz], REL_TEXT[rel_zhi(a, yz)], n,
                                                                                '宜守' if rel_zhi(a, yz) in ('chong', 'hai') else '可进')
                                                for k, n in ASPECTS}) for a in range(12)]
    # yearly and luck pillars: ratings from (favourable element, stem element, branch element)
    b['dayun_pingji'] = [('%d%d' % (f, s), None, {str(z): pingji(s, z, f) for z in range(5)}) for f in range(5) for s in range(5)]
    b['liunian_zuizhong_pingji'] = [(d, None, {y: PINGJI[(i + 2 * j + 1) // 3] for j, y in enumerate(PINGJI)}) for i, d in enumerate(PINGJI)]
    b['dayun_fenxi'] = [(str(s), None, {p: '大运逢%s，评%s，%s，%s。' % (SS[s], p, SS_WORK[s], PINGJI_ADVICE[i]) for i, p in enumerate(PINGJI)})
                        for s in range(10)]
    b['dayun_ge'] = [(str(d), None, dict([(str(g), '%s运，天干%s，%s。' % (GAN[g], SS[ss(d, g)], SS_TRAIT[ss(d, g)])) for g in range(10)] +
                                         [(str(z + 10), '%s支，地支%s，%s。' % (ZHI[z], SS[ss(d, BEN_QI[z])], SS_WORK[ss(d, BEN_QI[z])])) for z in range(12)]))
                     for d in range(10)]
    b['liunian_zhengti_one'] = [(str(s), None, {str(i): '流年天干为%s，运势%s，%s。' % (SS[s], p, PINGJI_ADVICE[i]) for i, p in enumerate(PINGJI)})
                                for s in range(10)]
    cycle = {0: '本命年', 4: '三合之年', 6: '对冲之年', 8: '三合之年'}
    b['liunian_zhengti_two'] = [(str(k), None, {str(i): '今年是%s，%s。' % (cycle.get(k, '距本命年第%d年' % k), PINGJI_ADVICE[i]) for i in range(5)})
                                for k in range(12)]
    b['liunian_ganqing'] = fenxi({'0': '男命逢财星之年，感情机会增多。', '1': '女命逢官杀之年，易遇心仪之人。', '2': '日支与流年相冲，感情易起波折。',
                                  '3': '日支与太岁三合，感情顺遂。', '4': '日支与流年相破，宜多沟通。', '5': '日支与流年相合，有喜事之兆。',
                                  '6': '流年神煞入墓，感情宜低调。', '7': '感情平稳，细水长流。'})
    b['liunian_shiye'] = [(str(s), None, {str(i): '流年逢%s，%s，事业%s。' % (SS[s], SS_WORK[s], PINGJI_ADVICE[i]) for i in range(5)}) for s in range(10)]
    b['liunian_caifu'] = fenxi({str(s): '流年逢%s，%s。' % (SS[s], SS_MONEY[s]) for s in range(10)})
    b['liunian_jiankang'] = fenxi({str(z): '生年%s属%s，今年宜留意%s。' % (ZHI[z], WX[ZHI_WX[z]], WX_ORGAN[ZHI_WX[z]]) for z in range(12)})
    b['liunian_jiankang2'] = fenxi({str(z): '属%s者宜%s。' % (ANIMAL[z], WX_CARE[ZHI_WX[z]]) for z in range(12)})
    return b


# items the page labels itself (titles, the health page's "易患疾病：%s", the lucky items' fields) carry no topic
PLAIN = {'biaoti', 'jibin', 'zhenzhuang', 'oneitem', 'twoitem', 'threeitem', 'fouritem', 'fiveitem'}


def entry(name, data):
    topic = TOPIC[name]
    body = ''
    for key, title, items in data:
        its = ''.join('<item name=%s value=%s/>' % (quoteattr(k), quoteattr(v if k in PLAIN or name.endswith('pingji') else '%s：%s' % (topic, v)))
                      for k, v in items.items())
        body += '<data id=%s name=%s>%s</data>' % (quoteattr(key), quoteattr(title or topic), its)
    return ('<?xml version="1.0" encoding="utf-8"?><root>%s</root>' % body).encode('utf-8')


if __name__ == '__main__':
    data = blocks()
    assert sorted(data) == sorted(TOPIC)
    write_zip('data_hl.dt', [('yiji.txt', ('\n'.join(YIJI) + '\n').encode('utf-8'))])
    write_zip('eightcharacters/paipan_data.dat', [('paipan_data_%s.xml' % n, entry(n, data[n])) for n in sorted(TOPIC)])
